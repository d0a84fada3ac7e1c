/*
 * Turns values posted by the view model's observed events into UI actions on DownloadsFragment.
 * The mode fixed at construction says which stream it serves and therefore how value is cast. Mode
 * 0 reads a UiEvent and, by its type string, shows a dialog, pastes from the clipboard or shows a
 * snackbar. Mode 1 replaces the list, 2 prepends finished items, and any other mode treats the
 * value as a ServerDataModel and opens the download dialog. Every path returns Unit, so the object
 * fits the (Any?) -> Any shape it is wrapped in for FunctionObserver.
 */
package app.downloads

import android.content.ClipboardManager
import android.content.Context
import app.event.UiEvent
import app.model.DownloadItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

class DownloadEventHandler(private val owner: DownloadsFragment, private val mode: Int) : (Any?) -> Any {
    override
    operator
    fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if a mode-0 stream ever delivers something
                // other than a UiEvent.
                value as UiEvent
                when (value.type) {
                    "AddDownloadDialog" -> owner.showNotEnoughDialog()
                    "PasteLink" -> {
                        val cm = owner.context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        // If the clipboard service, the clip, its first item or that item's text
                        // is missing, the method returns early and leaves linkInput unchanged.
                        val clip = cm?.primaryClip ?: return Unit
                        val item = clip.getItemAt(0) ?: return Unit
                        val text = item.text ?: return Unit
                        owner.viewModel.linkInput.set(text.toString())
                    }
                    "DownloadErrorDialog" -> MaterialAlertDialogBuilder(owner.requireContext()).setTitle(owner.resources.getString(R.string.sorry))
                        .setMessage(owner.resources.getString(value.messageRes!!)).setIcon(R.drawable.ic_dialog_error)
                        .setPositiveButton(owner.resources.getString(R.string.try_again), DialogClickListener(owner, 8))
                        .setNegativeButton(owner.resources.getString(R.string.website_), null).show()
                    "EnjoyDialog" -> MaterialAlertDialogBuilder(owner.requireContext()).setTitle(owner.resources.getString(R.string.enjoying_the_app))
                        .setMessage(owner.resources.getString(R.string.enjoying_the_app_desc))
                        .setIcon(R.drawable.ic_dialog_enjoy)
                        .setPositiveButton(owner.resources.getString(R.string.yes_), DialogClickListener(owner, 4))
                        .setNegativeButton(owner.resources.getString(R.string.no), DialogClickListener(owner, 5)).show()
                    "RateUsWithPrize" -> MaterialAlertDialogBuilder(owner.requireContext()).setTitle(owner.resources.getString(R.string.rate_and_win))
                        .setMessage(owner.resources.getString(R.string.rate_us_with_prize_desc))
                        .setIcon(R.drawable.ic_dialog_enjoy)
                        .setNeutralButton(owner.resources.getString(R.string.dialog_update_later), null)
                        .setPositiveButton(owner.resources.getString(R.string.ok_massage), DialogClickListener(owner, 6))
                        .setNegativeButton(owner.resources.getString(R.string.cancel), DialogClickListener(owner, 7)).show()
                    "ErrorSnackBar" -> {
                        // ErrorSnackBar events must carry messageRes; a null value throws here.
                        val messageRes = value.messageRes!!
                        (owner.activity as? MainActivity)?.showErrorSnackbar(messageRes)
                    }
                    else -> {}
                }
            }
            1 -> {
                val items = value as ArrayList<DownloadItem>
                owner.setItems(items)
            }
            2 -> {
                // The batch is inserted at index 0 in its own order, so it appears at the top. The
                // range notification updates only those rows. If the binding or adapter is null,
                // the batch is not shown.
                val newItems = value as ArrayList<DownloadItem>?
                val adapter = owner.binding?.adapter
                if (adapter != null) {
                    adapter.items.addAll(0, newItems!!)
                    adapter.notifyItemRangeInserted(0, newItems.size)
                }
            }
            else -> {
                // Events from shareEvent land here, and showSoDialog is called with a null file
                // name.
                val response = value as ServerDataModel
                owner.showSoDialog(null, response)
            }
        }
        return Unit
    }
}
