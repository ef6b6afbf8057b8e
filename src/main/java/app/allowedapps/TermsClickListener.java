/*
 * Handles clicks in two cases. Action 0 opens a LegalFragment from the intro screen. Any other
 * action treats the target as the main fragment, shows an ad and lengthens the VPN session. The
 * rewarded ad is used when it is ready; otherwise the shared interstitial is shown, and each path
 * shows its own decoded toast. The constructor accepts only a BaseFragment, so there is no
 * preference fallback case.
 */
package app.allowedapps;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.evlavia.fastervpn.activities.IntroActivity;
import com.evlavia.fastervpn.services.VPNService;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringTable;
import timing.SessionTimer;

public final class TermsClickListener implements View.OnClickListener {
    public final int action;
    
    public final Object target;
    
    public TermsClickListener(final BaseFragment target, final int action) {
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
                    // This is the only difference from the privacy handler, which passes the privacy
                    // value under the same key.
                    bundle.putString(StringTable.decode(-5340360679380L), StringTable.decode(-5314590875604L));
                    legalFragment.setArguments(bundle);
                    introActivity.showFragment(legalFragment);
                }
                return;

            default:
                final MainFragment mainFragment = (MainFragment)this.target;
                Intrinsics.checkNotNullParameter(mainFragment, StringTable.decode(-51545618849748L));
                final MaxRewardedAd rewardedAd = mainFragment.rewardedAd;
                // The rewarded ad belongs to this fragment instance, while the interstitial is a
                // static field on MainFragment.
                if (rewardedAd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(-51575683620820L));
                    throw null;
                }
                if (rewardedAd.isReady()) {
                    final MaxRewardedAd rewardedAd2 = mainFragment.rewardedAd;
                    if (rewardedAd2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(-51622928261076L));
                        throw null;
                    }
                    rewardedAd2.showAd();
                    Toast.makeText(mainFragment.hostActivity, StringTable.decode(-51670172901332L), Toast.LENGTH_SHORT).show();
                }
                else {
                    final MaxInterstitialAd interstitialAd2 = MainFragment.interstitialAd;
                    if (interstitialAd2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(-51850561527764L));
                        throw null;
                    }
                    interstitialAd2.isReady();
                    // Each read of the static field repeats the uninitialized check, so an unset
                    // interstitial throws before any toast or session change.
                    final MaxInterstitialAd interstitialAd3 = MainFragment.interstitialAd;
                    if (interstitialAd3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(-51914986037204L));
                        throw null;
                    }
                    interstitialAd3.showAd();
                    Toast.makeText(mainFragment.hostActivity, StringTable.decode(-51979410546644L), Toast.LENGTH_SHORT).show();
                }
                // The extension follows either ad path directly, and it applies only when a
                // service is bound and its timer is not unlimited.
                final VPNService vpnService = mainFragment.vpnService;
                if (vpnService != null) {
                    final SessionTimer connectionTracker = vpnService.connectionTracker;
                    if (!connectionTracker.isUnlimited) {
                        // extend the session by 30 minutes
                        connectionTracker.endTime += 1800000L;
                        // totalTime grows by the same amount as endTime, e.g. endTime 600000 and
                        // totalTime 3600000 become 2400000 and 5400000.
                        connectionTracker.totalTime += 1800000L;
                    }
                }
                return;
        }
    }
}
