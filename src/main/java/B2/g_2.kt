// Glide's ArrayPool under its R8 names: d = get, h = put.
package B2

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

typealias g_2 = ArrayPool

fun <T> ArrayPool.d(size: Int, arrayClass: Class<T>): T = get(size, arrayClass)

fun <T : Any> ArrayPool.h(array: T) = put(array)
