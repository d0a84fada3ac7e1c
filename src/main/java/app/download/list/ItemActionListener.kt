/*
 * Dispatches clicks by type: 0 copies a download's share link, 1 opens a delete confirmation, and
 * any other value forwards owner, extra and the view to a static handler. owner and extra are
 * untyped, so each branch casts them to what it expects, and a mismatched pair throws
 * ClassCastException. The position is read when the click happens, so it follows any moves made
 * after the row was bound.
 */
package app.download.list

import app.downloads.DeleteClickListener
import app.downloads.DownloadsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

import android.view.View

import com.inmobi.media.D8_2
import com.inmobi.media.d8_2

class ItemActionListener(
    private val type: Int,
    private val owner: Any,
    private val extra: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Copy share link
                val adapter = owner as DownloadAdapter
                val handler = adapter.handler
                val holder = extra as DownloadViewHolder
                val position = holder.bindingAdapterPosition
                val shareLink = adapter.listDownloads[position].shareLink
                // The handler's target must be a DownloadsFragment; the cast throws otherwise.
                val fragment = handler.target as DownloadsFragment
                DownloadsFragment.copyToClipboard(fragment, shareLink)
                (fragment.activity as? MainActivity)?.showSnackbar(R.string.share_link_copied)
            }

            1 -> {
                // Show delete dialog
                val adapter = owner as DownloadAdapter
                val handler = adapter.handler
                val holder = extra as DownloadViewHolder
                val position = holder.bindingAdapterPosition
                val id = adapter.listDownloads[position].id
                val fragment = handler.target as DownloadsFragment

                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.resources.getString(R.string.delete))
                val message = fragment.resources.getString(R.string.do_you_want_to_delete_this_item_forever)
                val params = builder.params
                params.message = message
                params.iconId = R.drawable.ic_trash
                // Confirming passes only the row id to DeleteClickListener; cancel just closes the
                // dialog.
                builder.setPositiveButton(
                    fragment.resources.getString(R.string.delete),
                    DeleteClickListener(fragment, id)
                )
                builder.setNegativeButton(fragment.resources.getString(R.string.cancel), null)
                builder.show()
            }

            else -> {
                // Click handled by the InMobi view
                D8_2.a(owner as D8_2, extra as d8_2, v)
            }
        }
    }
}
