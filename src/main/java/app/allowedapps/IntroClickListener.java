/*
 * Handles clicks with an action code that picks both the fragment and the step. Code 0 moves to
 * the next onboarding page, or on the last page opens MainActivity and closes the intro. Code 1
 * starts the VPN from the main fragment, and code 2 launches the monthly subscription purchase for
 * the host fragment. Any other code passes the click to a static SwitchPreferenceCompat method.
 */
package app.allowedapps;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;
import com.evlavia.fastervpn.activities.IntroActivity;
import com.evlavia.fastervpn.activities.MainActivity;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import kotlin.jvm.internal.Intrinsics;
import managers.BillingManager;
import app.strings.StringTable;

public final class IntroClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public IntroClickListener(final Object target, final int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {

            switch (this.action) {
            case  0:
                final OnboardingFragment onboardingFragment = (OnboardingFragment)this.target;
                Intrinsics.checkNotNullParameter(onboardingFragment, "this$0");
                // The button is disabled before anything else, so a quick second tap cannot start
                // MainActivity twice or skip a page; nothing here enables it again.
                view.setEnabled(false);
                if (onboardingFragment.isLastPage) {
                    final Intent intent = new Intent(onboardingFragment.requireContext(), MainActivity.class);
                    // The first_run flag travels on the intent, and the intro activity is finished
                    // afterwards so that going back from MainActivity does not return to it.
                    intent.putExtra("first_run", true);
                    final Context context = onboardingFragment.requireContext();
                    ContextCompat.startActivity(context, intent, null);
                    final IntroActivity introActivity = (IntroActivity)onboardingFragment.hostActivity;
                    if (introActivity != null) {
                        introActivity.finish();
                    }
                }
                else {
                    onboardingFragment.showNextPage();
                }
                return;

            case  1:
                final MainFragment mainFragment = (MainFragment)this.target;
                Intrinsics.checkNotNullParameter(mainFragment, StringTable.decode(-51129007022036L));
                mainFragment.startVpn();
                return;

            case  2:
                final HostFragment hostFragment = (HostFragment)this.target;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                final SkuDetails monthlySku = hostFragment.monthlySku;
                // If the monthly SKU was never loaded, this throws the uninitialized-property
                // error rather than starting a purchase with no product.
                if (monthlySku == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("monthlySku");
                    throw null;
                }
                final MainActivity activity = (MainActivity)hostFragment.hostActivity;
                if (activity != null) {
                    // PurchaseFlowListener receives both the activity and the fragment; when the
                    // fragment is detached, the purchase is skipped without notice.
                    BillingManager.Companion.getInstance().launchPurchase(activity, monthlySku, new PurchaseFlowListener(activity, hostFragment));
                }
                return;

            default:
                SwitchPreferenceCompat.U((SwitchPreferenceCompat)this.target, view);
                return;
    }
    }
}
