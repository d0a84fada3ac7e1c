package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

object AdsManager {
    /**
     * Runs ConsentSetupCoroutine: the mediation networks' privacy flags, then MobileAds.initialize.
     * MainActivity.loadDataOnce makes sure this happens once.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun initialize(activity: MainActivity) {
        coroutineScope(ConsentSetupCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
