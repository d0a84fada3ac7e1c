/*
 * Chooses a TopicsSource that matches the device's SDK level and ad-services extension version,
 * then wraps it so topics can be requested as a future. create tests the platform paths for API 33
 * and above first, then the compat paths for API 31 and 32. It returns null when no branch matches
 * or the compat classes fail to load. getTopicsAsync runs the chosen source's getTopics in a
 * coroutine and converts the deferred result with asListenableFuture.
 */
package topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import android.util.Log
import app.dispatch.PendingResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import sdkext.ExtensionVersionS
import sdkext.ExtensionVersionT
import topicsapi.PlatformTopicsSource
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import topicsapi.TopicsSource
import topicscompat.CompatSourceFactory

class TopicsProvider(val impl: TopicsSource) {
    /** Requests the topics asynchronously and wraps the result as a future. */
    fun getTopicsAsync(request: GetTopicsRequest): PendingResult {
        // Each call creates its own scope on Dispatchers.Main, so getTopics starts on the main
        // thread. If getTopics throws, the future completes exceptionally.
        return (
            CoroutineScope(Dispatchers.Main).async {
                impl.getTopics(request)
            }
        ).asListenableFuture()
    }
    companion object {
        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            var impl: TopicsSource? = null
            // The checks run top to bottom and the first match wins. On API 33 with extension
            // version 11, this branch passes 2, even though the >= 5 test below would also hold.
            if (Build.VERSION.SDK_INT >= 33 && ExtensionVersionT.version() >= 11) {
                impl = PlatformTopicsSource(
                    context.getSystemService(
                        TopicsManager::class.java
                    ) as TopicsManager, 2
                )
            } else if ((if (Build.VERSION.SDK_INT >= 33) ExtensionVersionT.version() else 0) >= 5) {
                // This branch is reached for extension versions 5 to 10 on API 33 or newer. Below
                // API 33 the version counts as 0, so this branch and the next are skipped.
                impl = PlatformTopicsSource(
                    context.getSystemService(
                        TopicsManager::class.java
                    ) as TopicsManager, 4
                )
            } else if ((if (Build.VERSION.SDK_INT >= 33) ExtensionVersionT.version() else 0) == 4) {
                // Only extension version exactly 4 gets 3. On API 33 or newer with a version below
                // 4, the S checks below also read 0, so create returns null.
                impl = PlatformTopicsSource(
                    context.getSystemService(
                        TopicsManager::class.java
                    ) as TopicsManager, 3
                )
            } else if ((if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtensionVersionS.version() else 0) >= 11) {
                var `object`: Any? = null
                // If the adservices classes cannot be loaded, the NoClassDefFoundError is logged
                // with the S extension version, and impl stays null.
                try {
                    `object` = CompatSourceFactory(context, 1)
                        .invoke(context)
                } catch (e: NoClassDefFoundError) {
                    val TAG = "TopicsManager"
                    val version: Int =
                        if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtensionVersionS.version() else 0
                    Log.d(
                        TAG,
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=$version"
                    )
                }
                impl = `object` as TopicsSource?
            } else if ((if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtensionVersionS.version() else 0) >= 9) {
                // This branch covers extension versions 9 and 10 on API 31 or 32. Version 11 and
                // above were taken by the branch before.
                var `object`: Any? = null
                try {
                    `object` = CompatSourceFactory(context, 2)
                        .invoke(context)
                } catch (e: NoClassDefFoundError) {
                    val TAG = "TopicsManager"
                    val version: Int =
                        if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtensionVersionS.version() else 0
                    Log.d(
                        TAG,
                        "Unable to find adservices code, check manifest for uses-library tag, versionS=$version"
                    )
                }
                impl = `object` as TopicsSource?
            }
            // A null impl, from no matching branch or a failed compat load, means no provider is
            // returned.
            return if (impl != null) TopicsProvider(impl) else null
        }
    }



}
