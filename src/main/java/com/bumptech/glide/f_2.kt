package com.bumptech.glide

/** kotlin's listOf under the name the download task calls it by. */
object f_2 {
    @JvmStatic
    fun <T> r(element: T): List<T> = listOf(element)
}
