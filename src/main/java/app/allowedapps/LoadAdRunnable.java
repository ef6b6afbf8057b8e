/*
 * Asks the interstitial ad held in a static field on MainFragment to load its next ad; if that ad
 * was never created, it throws the uninitialized-property error instead. The shared INSTANCE has
 * no state.
 */
package app.allowedapps;

import com.applovin.mediation.ads.MaxInterstitialAd;

import kotlin.jvm.internal.Intrinsics;
import app.strings.StringTable;

public final class LoadAdRunnable implements Runnable {
        public static final LoadAdRunnable INSTANCE = new LoadAdRunnable();

        @Override
        public final void run() {
            final MaxInterstitialAd interstitialAd = MainFragment.interstitialAd;
            if (interstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringTable.decode(-52743914725332L));
                throw null;
            }
            interstitialAd.loadAd();
        }
}
