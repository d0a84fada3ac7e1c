package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

/** kotlin's listOf under the name the download task calls it by. */
object f_2 {
    @JvmStatic
    fun <T> r(element: T): List<T> = listOf(element)

    /** AppCompatResources.getDrawable under the name the toast and the link input call it by. */
    @JvmStatic
    fun o(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
