package cache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache setting of the list images. */
object CacheStrategy {
    @JvmField
    val PRESET: DiskCacheStrategy = DiskCacheStrategy.ALL
}
