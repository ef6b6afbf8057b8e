/*
 * Handles clicks by switching on an action code fixed at construction. Code 0 moves the intro flow
 * to the onboarding fragment. Code 1 shows the interstitial ad if one is ready, then opens a
 * banner fragment that carries the service's selected server. Code 2 launches the yearly
 * subscription purchase, and any other code passes the click to a static SwitchPreferenceCompat
 * method.
 */
package app.allowedapps;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.evlavia.fastervpn.activities.IntroActivity;
import com.evlavia.fastervpn.activities.MainActivity;
import com.evlavia.fastervpn.services.VPNService;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import kotlin.jvm.internal.Intrinsics;
import managers.BillingManager;
import app.strings.StringTable;

public final class PlanClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public PlanClickListener(final Object target, final int action) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case  0:
                final IntroFragment introFragment = (IntroFragment)this.target;
                Intrinsics.checkNotNullParameter(introFragment, "this$0");
                final IntroActivity introActivity = (IntroActivity)introFragment.hostActivity;
                if (introActivity != null) {
                    // A new OnboardingFragment is built on each click.
                    introActivity.showFragment(new OnboardingFragment());
                }
                return;

            case  1:
                final MainFragment mainFragment = (MainFragment)this.target;
                Intrinsics.checkNotNullParameter(mainFragment, StringTable.decode(-51159071793108L));
                final MaxInterstitialAd interstitialAd2 = MainFragment.interstitialAd;
                // The interstitial sits in a static field on MainFragment and is shared by all its
                // instances; it must exist before this click, or the uninitialized-property error
                // is thrown.
                if (interstitialAd2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(-51189136564180L));
                    throw null;
                }
                // An ad that is still loading is skipped rather than waited for, so the banner
                // screen opens either way.
                if (interstitialAd2.isReady()) {
                    final MaxInterstitialAd interstitialAd3 = MainFragment.interstitialAd;
                    if (interstitialAd3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(-51253561073620L));
                        throw null;
                    }
                    interstitialAd3.showAd();
                }
                final BannerFragment bannerFragment = new BannerFragment();
                final Bundle bundle = new Bundle();
                final String key = StringTable.decode(-51317985583060L);
                final VPNService vpnService = mainFragment.vpnService;
                // Without a bound VPNService the stored argument is null, so the banner fragment
                // receives no selected server in that case.
                bundle.putSerializable(key, vpnService != null ? vpnService.selectedServer : null);
                bannerFragment.setArguments(bundle);
                final MainActivity activity = (MainActivity)mainFragment.hostActivity;
                if (activity != null) {
                    activity.showFragment(bannerFragment);
                }
                return;

            case  2:
                final HostFragment hostFragment = (HostFragment)this.target;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                final SkuDetails yearlySku = hostFragment.yearlySku;
                // As with the monthly plan, an unset yearly SKU throws, and a detached fragment
                // skips the purchase.
                if (yearlySku == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("yearlySku");
                    throw null;
                }
                final MainActivity activity2 = (MainActivity)hostFragment.hostActivity;
                if (activity2 != null) {
                    BillingManager.Companion.getInstance().launchPurchase(activity2, yearlySku, new PurchaseFlowListener(activity2, hostFragment));
                }
                return;

            default:
                SwitchPreferenceCompat.T((SwitchPreferenceCompat)this.target, view);
                return;
    }
    }
}
