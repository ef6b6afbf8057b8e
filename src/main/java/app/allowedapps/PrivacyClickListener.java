/*
 * Handles clicks by action code. Code 0 opens a LegalFragment from the intro screen with a fixed
 * decoded argument, and code 1 toggles the info panel on the main fragment. Any other code passes
 * the click to a static SwitchPreferenceCompat method. In the info case, the panel's current
 * visibility decides between calling showInfoErrorIcon and opening the panel directly.
 */
package app.allowedapps;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;

import com.evlavia.fastervpn.R;
import com.evlavia.fastervpn.activities.IntroActivity;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import kotlin.jvm.internal.Intrinsics;
import app.strings.StringTable;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public PrivacyClickListener(final Object target, final int action) {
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
                    final LegalFragment legalFragment = new LegalFragment();
                    final Bundle bundle = new Bundle();
                    // The key and value both come from the string table; the terms handler uses
                    // the same key with a different value, so only the value separates the two
                    // LegalFragment launches.
                    bundle.putString(StringTable.decode(-5340360679380L), StringTable.decode(-5280231137236L));
                    legalFragment.setArguments(bundle);
                    introActivity.showFragment(legalFragment);
                }
                return;

            case  1:
                final MainFragment mainFragment = (MainFragment)this.target;
                Intrinsics.checkNotNullParameter(mainFragment, StringTable.decode(-51391000027092L));
                final View infoContainer = mainFragment.getBinding().infoLayout.container;
                Intrinsics.checkNotNullExpressionValue(infoContainer, StringTable.decode(-51421064798164L));
                // An open panel goes through showInfoErrorIcon instead of being hidden here.
                if (infoContainer.getVisibility() == View.VISIBLE) {
                    mainFragment.showInfoErrorIcon();
                }
                else {
                    // Opening the panel makes it visible, switches the info button to the close
                    // icon and updates its content description, so the next click finds the panel
                    // visible and takes the other branch.
                    final View shownContainer = mainFragment.getBinding().infoLayout.container;
                    Intrinsics.checkNotNullExpressionValue(shownContainer, StringTable.decode(-48217019195348L));
                    shownContainer.setVisibility(View.VISIBLE);
                    final AppCompatImageButton imageButton = mainFragment.getBinding().info;
                    // The binding's info button can be null; in that case the icon and description
                    // updates are each skipped, but the panel still opens.
                    if (imageButton != null) {
                        imageButton.setImageResource(R.drawable.ic_baseline_close_24);
                    }
                    final ImageButton button = mainFragment.getBinding().info;
                    if (button != null) {
                        button.setContentDescription(mainFragment.getString(R.string.open_info_description));
                    }
                }
                return;

            default:
                SwitchPreferenceCompat.U((SwitchPreferenceCompat)this.target, view);
                return;
        }
    }
}
