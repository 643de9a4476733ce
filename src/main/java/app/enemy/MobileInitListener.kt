package app.enemy

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Nothing waits for the ads to be ready: interstitials are loaded on their own.
 */
object MobileInitListener:OnInitializationCompleteListener {
    /**
     * The status is ignored, so an adapter that fails to start changes nothing here.
     */
    override fun onInitializationComplete(status:InitializationStatus){}
}
