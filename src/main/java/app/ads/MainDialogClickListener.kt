/*
 * Carries out the actions behind the main screen's dialog buttons. The id given at construction
 * picks the action. The dialog and button arguments are never read, so the drawer can call
 * onClick(null, 0) directly. Id 0 clears downloads and caches. Ids 1 and 2 clear the update flag.
 * Id 3 opens help, id 4 deletes the selected items, id 5 opens system app settings, and any other
 * id finishes the activity.
 */
package app.ads

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.viewmodel.CacheClearJob
import app.viewmodel.CoverDeleteJob
import app.downloads.DownloadListFragment
import app.downloads.DownloadsFragment
import app.downloads.itemId
import app.download.list.FinishedAdapter
import app.wrapper.TaggedDelegate
import app.wrapper.WrapperExecutor
import app.network.ConfigureTask
import app.download.DownloadManager
import app.util.AppLinks
import app.event.UiEvent
import tiktok.downloader.nowatermark.save.video.view.activity.HelpActivity
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class MainDialogClickListener(private val activity: MainActivity, private val id: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(activity) {
            when (id) {
                0 -> {
                    val initialPosition = MainActivity.INITIAL_POSITION
                    (supportFragmentManager.findFragmentByTag("f1") as DownloadListFragment?)?.let {
                        it.showList(ArrayList())
                        // The list is emptied before its state flag is set.
                        it.getViewModel().listState.set(true)
                    }

                    (supportFragmentManager.findFragmentByTag("f0") as DownloadsFragment?)?.let {
                        // Throws if downloadsManager has not been initialized yet
                        it.getViewModel().repository.downloadsManager
                        com.bumptech.glide.e_2.i()
                        (TaggedDelegate.getInstance().executorSupplier as WrapperExecutor).backgroundExecutor.execute(
                            ConfigureTask(
                                10000
                            )
                        )
                        // The shared active models are cleared before the adapter gets its empty
                        // list.
                        DownloadManager.activeModels.clear()
                        it.setItems(ArrayList())
                    }
                    // Running in viewModelScope ties the cache-clearing job to the view model's
                    // lifetime.
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CacheClearJob(viewModel, null)
                    )
                }
                1 -> {
                    val initialPosition = MainActivity.INITIAL_POSITION
                    // Both update answers clear the flag; only this one goes on to open the app's
                    // page.
                    viewModel.clearUpdateFlag()
                    AppLinks.openAppPage(activity, packageName)
                }
                2 -> {
                    val initialPosition = MainActivity.INITIAL_POSITION
                    viewModel.clearUpdateFlag()
                }

                3 -> {
                    val initialPosition = MainActivity.INITIAL_POSITION
                    startActivity(Intent(activity,HelpActivity::class.java))
                }

                4 -> {
                    val initialPosition = MainActivity.INITIAL_POSITION
                    // The privacy menu item sets this to true when it starts the action mode.
                    viewModel.consentGiven = false
                    (supportFragmentManager.findFragmentByTag("f1") as DownloadListFragment?)?.getViewModel()
                        ?.let {
                            // One IO job is launched for each selected item.
                            FinishedAdapter.selectedItems.forEach { model ->
                                it.viewModelScope.launch(
                                    Dispatchers.IO,
                                    block = CoverDeleteJob(it, model.itemId, model.coverPath, null)
                                )
                            }

                            // The event is posted without waiting for those jobs; postValue
                            // delivers it on the main thread.
                            it.itemsEvent.postValue(UiEvent("DeleteMultiple"))
                        }

                    actionMode?.finish()
                }

                5 -> {
                    permissionDialog = null
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // For a package named p this yields the URI package:p, which the settings
                    // action uses to open that app's details page.
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }

                else -> {
                    val initialPosition = MainActivity.INITIAL_POSITION
                    // Finishes MainActivity.
                    finish()
                }
            }
        }
    }

}
