// Stands in for ads-adservices' internal BackCompatManager for the S (API 31/32) extension implementations
// (kind 1: level 11, kind 2: level 9): it makes the topics source over the platform's TopicsManager.
package topicscompat

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context
import topicsapi.PlatformTopicsSource

@SuppressLint("NewApi")
class CompatSourceFactory(private val context: Context, private val kind: Int) : (Context) -> PlatformTopicsSource {
    override fun invoke(context: Context): PlatformTopicsSource =
        PlatformTopicsSource(context.getSystemService(TopicsManager::class.java) as TopicsManager, kind)
}
