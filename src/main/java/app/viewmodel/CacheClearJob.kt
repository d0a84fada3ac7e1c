/*
 * Runs a full data wipe as a launch block: CacheClearJob ignores its scope and calls clearCaches,
 * which runs TableQuery blocks as blocking write transactions on the download and finished
 * databases, deletes three named folders under filesDir and the whole cache directory, then posts
 * a success snackbar.
 */
package app.viewmodel

import androidx.room.util.performBlocking
import app.database.TableQuery
import app.event.UiEvent
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tiktok.downloader.nowatermark.save.video.R

/** Clearing all data as a launch block. */
class CacheClearJob(private val viewModel: AppStartViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearCaches()
}

public suspend fun AppStartViewModel.clearCaches() {
    with(appHolder) {
        performBlocking(downloadRepository.db, false, true, TableQuery(5))
        performBlocking(finishedRepository.db, false, true, TableQuery(7))

        File(context.filesDir.absolutePath, context.getString(R.string.avatars)).deleteRecursively()
        File(context.filesDir.absolutePath, context.getString(R.string.videos)).deleteRecursively()
        File(context.filesDir.absolutePath, context.getString(R.string.covers)).deleteRecursively()
        context.cacheDir.deleteRecursively()
        // The Boolean results of deleteRecursively are not checked, so this event is posted even
        // if some files could not be removed.
        dialogEvents.postValue(UiEvent("SuccessSnackBar", R.string.cleared))
    }
}
