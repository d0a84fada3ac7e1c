package P2

/** androidx.core's Pools.SimplePool under the name app.media.AdHelper uses. */
typealias ObjectPool = androidx.core.util.Pools.SimplePool<Any>
