/*
 * Extension aliases that map the names used in app.ads onto the real members of events, fragments,
 * view models and MainActivity, each one forwarding to its target.
 */
package app.ads

import androidx.databinding.ObservableBoolean
import app.downloads.DownloadListFragment
import app.downloads.DownloadsFragment
import app.event.UiEvent
import app.viewmodel.AppStartViewModel
import app.viewmodel.DownloadViewModel
import app.viewmodel.ListViewModel
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

// Members the app.ads handlers call by other names than their declarations.

internal val UiEvent.name: String get() = type

/**
 * Null when the event carries no message resource.
 */
internal val UiEvent.value: Int? get() = messageRes

internal fun DownloadListFragment.getViewModel() = viewModel

internal fun DownloadsFragment.getViewModel() = viewModel

/**
 * Returns the view model's state field.
 */
internal val DownloadViewModel.repository get() = state

internal val ListViewModel.listState: ObservableBoolean get() = isEmpty

internal val MainActivity.viewModel: AppStartViewModel get() = getViewModel()

/**
 * Only the letter case of Snackbar differs, and the success alias below maps to the plain
 * showSnackbar.
 */
internal fun MainActivity.showErrorSnackBar(messageRes: Int) = showErrorSnackbar(messageRes)

internal fun MainActivity.showSuccessSnackBar(messageRes: Int) = showSnackbar(messageRes)
