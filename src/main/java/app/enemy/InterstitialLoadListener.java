/*
 * Handles the result of loading an interstitial. On success it stores the ad on main and starts an
 * AdTimer that sets adDue after adIntervalMillis. On failure it clears the stored ad, so
 * interstitialAd always reflects the latest load.
 */
package app.enemy;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lannorel.adityasadventures.HwMain;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback
{
    public final HwMain main;

    public InterstitialLoadListener(HwMain main)
    {
        this.main = main;
    }

    @Override public final void onAdLoaded(InterstitialAd interstitialAd)
    {
        main.interstitialAd = interstitialAd;

        // start the ad interval timer
        new AdTimer(main.adIntervalMillis, main.adIntervalMillis).start();
    }

    @Override public final void onAdFailedToLoad(LoadAdError adError)
    {
        main.interstitialAd = null;
    }
}
