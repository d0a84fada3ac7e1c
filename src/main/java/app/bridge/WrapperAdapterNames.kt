package app.bridge

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainActivityBase
import app.viewmodel.AppStartViewModel
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

// Members WrapperAdapter reads under its own names.

internal val MainActivity.viewModel: AppStartViewModel get() = getViewModel()

internal val MainActivityBase.viewPager: ViewPager2 get() = pager

/** Selection mode on the Finished page is posted on the start view model's ad events. */
internal val AppStartViewModel.Companion.selectionModeLiveData get() = adEvents

/** Retrofit's raw response and body, and OkHttp's success flag, under the names WrapperAdapter reads them by. */
internal val retrofit2.Response<*>.rawResponse: okhttp3.Response get() = raw()

internal val <T> retrofit2.Response<T>.body: T? get() = body()

internal fun okhttp3.Response.isSuccessful(): Boolean = isSuccessful
