/*
 * Handles callbacks from the download dialog. The constructor's kind picks the branch. Kind 0
 * handles an ActionEvent, and any other kind shows a styled toast for a string resource id.
 * "Download" and "CopyText" share a quota rule: when the downloads view model has its limit
 * enabled, each one uses up one remaining count, and at zero the downloads fragment's
 * onLimitReached runs instead. Download starts the media fetch and then dismisses the dialog.
 * CopyText copies the text and disables copying while restoreAfterCopy runs.
 */
package ui.dialog

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.downloads.DownloadsFragment
import app.event.ActionEvent
import app.toast.ToastStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel

/**
 * The kind fixes the expected argument type: with 0, p1 must be an ActionEvent; with any other
 * kind, p1 must be an Int string resource id. Any other value makes the cast throw
 * ClassCastException.
 */
class ActionHandler(private val owner: DownloadDialogFragment, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when(kind){
            0 -> {
                val actionEvent = p1 as ActionEvent
                if(actionEvent.action == "Download"){
                    owner.actionContext?.let {
                        // A "Download" event must carry a request; a null request throws here.
                        val dataModel = actionEvent.request!!
                        val downloads = it.downloads as DownloadsFragment
                        val downloadsViewModel = downloads.viewModel
                        // When the quota is limited, each download uses one of the remaining ones
                        if (downloadsViewModel.limitEnabled.get()) {
                            val remaining = downloadsViewModel.remainingCount
                            // At zero, onLimitReached gets the request's tempName and the request
                            // itself with the flag false, and no fetch starts. return@let leaves
                            // only the let block, so the dialog is still dismissed below.
                            if (remaining <= 0) {
                                downloads.onLimitReached(dataModel.tempName, null, dataModel, false)
                                return@let
                            }
                            // The count drops before the fetch launches, so a fetch that later
                            // fails has still used the quota. For example, 3 becomes 2.
                            downloadsViewModel.remainingCount = remaining - 1
                        }
                        val viewModel = downloads.viewModel
                        viewModel.status.set("")
                        // The fetch runs on the IO dispatcher in the downloads view model's scope,
                        // so it is not tied to this dialog, which is dismissed right after.
                        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchMedia(dataModel) }
                    }
                    // This runs for every Download event, even when there is no action context or
                    // the limit was reached.
                    owner.dismiss()
                }else if(actionEvent.action == "CopyText"){
                    owner.actionContext?.let {
                        val text = actionEvent.text!!
                        val dfrag = (it.downloads as DownloadsFragment)
                        val downloadsViewModel = dfrag.viewModel
                        // This is the same quota rule as Download, but as a flag. With remaining
                        // 1, the count becomes 0 and the copy goes ahead. The next copy sees 0,
                        // leaves the count as it is, and gets true.
                        val limitReached = if (downloadsViewModel.limitEnabled.get()) {
                            val remaining = downloadsViewModel.remainingCount
                            if (remaining <= 0) {
                                true
                            } else {
                                downloadsViewModel.remainingCount = remaining - 1
                                false
                            }
                        } else {
                            false
                        }
                        val dialog = it.dialog as DownloadDialogFragment
                        if(limitReached) {
                            // At the limit, the dialog's request is started and the dialog
                            // dismissed. onLimitReached then gets the event URL and the server
                            // data with no request and the flag true, where the Download path
                            // passes false.
                            dialog.viewModel.startRequest()
                            dialog.dismiss()
                            dfrag.onLimitReached(actionEvent.url, it.serverData as ServerDataModel?, null, true)
                        } else {
                            dfrag.copy(text)
                            val dialogViewModel = dialog.viewModel
                            // Copying is switched off before restoreAfterCopy launches on the main
                            // dispatcher in the dialog view model's scope.
                            dialogViewModel.copyEnabled.set(false)
                            dialogViewModel.viewModelScope.launch(Dispatchers.Main) { dialogViewModel.restoreAfterCopy() }
                        }
                    }
                }
            }
            else -> {
                val messageRes = p1 as Int
                val context = owner.requireContext()
                val message = context.getString(messageRes)
                val tintColor = ContextCompat.getColor(context, R.color.toast_background)
                val textColor = ContextCompat.getColor(context, R.color.toast_text)
                // The toast starts with empty text because the custom layout set below supplies
                // the visible message.
                val toast = Toast.makeText(context, "", -1)
                val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.custom_toast, null)
                layout.findViewById<LinearLayout>(R.id.toast_container)
                val icon = layout.findViewById<ImageView>(R.id.toast_icon)
                val text = layout.findViewById<TextView>(R.id.toast_message)
                // The cast requires toast_frame to be a nine-patch. SRC_IN keeps the frame's shape
                // and fills it with the toast background colour.
                val frame = AppCompatResources.getDrawable(context, R.drawable.toast_frame) as NinePatchDrawable
                frame.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                layout.background = frame
                // Only the message is shown, and the icon view takes no space.
                icon.visibility = View.GONE
                text.text = message
                text.setTextColor(textColor)
                text.typeface = ToastStyle.typeface
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, ToastStyle.textSize.toFloat())
                toast.view = layout
                // Without queueing, the previous toast is cancelled
                if (!ToastStyle.allowQueue) {
                    // The new toast is stored so that the next one can cancel it. When queueing is
                    // allowed, lastToast is not updated.
                    ToastStyle.lastToast?.cancel()
                    ToastStyle.lastToast = toast
                }
                // -1 keeps the toast's own placement
                val gravity = if (ToastStyle.gravity == -1) toast.gravity else ToastStyle.gravity
                val xOffset = if (ToastStyle.xOffset == -1) toast.xOffset else ToastStyle.xOffset
                val yOffset = if (ToastStyle.yOffset == -1) toast.yOffset else ToastStyle.yOffset
                // Each field falls back on its own. For example, with gravity -1 and yOffset 100,
                // the toast keeps its default gravity and x offset and uses a y offset of 100.
                toast.setGravity(gravity, xOffset, yOffset)
                toast.show()
            }
        }
        // Both branches return Unit. The result carries no information.
        return Unit
    }
}
