/*
 * Reacts to full-screen ad events by updating state on the main activity. Showing sets adShown, a
 * failed show clears interstitialAd, and dismissal clears it and loads a new interstitial.
 * InterstitialLoadListener then stores the new ad and starts a new AdTimer.
 */
package app.enemy;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lannorel.adityasadventures.HwMain;

public final class AdCallbacks extends FullScreenContentCallback
{
    public final HwMain main;

    public AdCallbacks(HwMain main)
    {
        this.main = main;
    }

    @Override public final void onAdShowedFullScreenContent()
    {
        main.adShown = true;
    }

    @Override public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        main.interstitialAd = null;
    }

    @Override public final void onAdDismissedFullScreenContent() {

        // drop the shown ad and load the next one
        main.interstitialAd = null;

        // A plain default request is enough for the reload, and the same adUnitId from main is
        // reused.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(main, main.adUnitId, adRequest, new InterstitialLoadListener(main));
    }
}
