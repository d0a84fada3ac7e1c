/*
 * Handles taps on a finished row, with one listener per button chosen by the action number. Each
 * action reads the row position from the holder at click time and looks the model up in the
 * adapter's list. It reaches the host fragment through the adapter's host target, cast to
 * DownloadListFragment. Share and copy put a link on the clipboard and show a snackbar, and delete
 * opens a confirmation dialog. A row tap opens the player, or in selection mode adds the row to
 * the shared selection.
 */
package app.download.list

import app.downloads.DeleteItemListener
import app.downloads.DownloadListFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import tiktok.downloader.nowatermark.save.video.view.activity.PlayerActivity

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

class FinishedClickListener(
    private val holder: FinishedViewHolder,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {

            // SHARE BUTTON
            0 -> {
                // Share, delete and copy return early in selection mode, so a tap there does not
                // act on a single row.
                if (holder.adapter.selectionMode) return

                val pos = holder.bindingAdapterPosition
                // shareLink must be set, or the non-null assertion throws.
                val link = holder.adapter.listFinished[pos].shareLink!!

                val fragment = holder.adapter.host.target as DownloadListFragment
                DownloadListFragment.copyToClipboard(fragment, link)
                (fragment.activity as? MainActivity)?.showSnackbar(R.string.share_link_copied)
            }

            // DELETE BUTTON
            1 -> {
                val adapter = holder.adapter
                if (adapter.selectionMode) return

                val pos = holder.bindingAdapterPosition
                val id = adapter.listFinished[holder.bindingAdapterPosition].id!!
                val coverPath = adapter.listFinished[holder.bindingAdapterPosition].coverPath!!

                // The host target must be a DownloadListFragment; the cast throws otherwise.
                val fragment = adapter.host.target as DownloadListFragment

                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(fragment.resources.getString(R.string.delete))
                val message = fragment.resources.getString(R.string.do_you_want_to_delete_this_item_forever)
                // The message and icon go into the builder's params before show builds the dialog
                // from them.
                val params = builder.params
                params.message = message
                params.iconId = R.drawable.ic_trash
                // Confirming hands the id, cover path and position to DeleteItemListener; cancel
                // has no listener, so it only closes the dialog.
                builder.setPositiveButton(
                    fragment.resources.getString(R.string.delete),
                    DeleteItemListener(fragment, id, coverPath, pos)
                )
                builder.setNegativeButton(fragment.resources.getString(R.string.cancel), null)
                builder.show()
            }

            // COPY BUTTON
            2 -> {
                val adapter = holder.adapter
                if (adapter.selectionMode) return

                val pos = holder.bindingAdapterPosition
                val link = adapter.listFinished[pos].copyLink!!

                val fragment = adapter.host.target as DownloadListFragment
                DownloadListFragment.copyToClipboard(fragment, link)
                (fragment.activity as? MainActivity)?.showSnackbar(R.string.link_copied)
            }

            // ITEM CLICK
            3 -> {
                val pos = holder.bindingAdapterPosition
                val adapter = holder.adapter

                // In selection mode a tap selects the row: it shows the overlay, sets the flag,
                // adds a DeleteModel and refreshes the banner count.
                if (adapter.selectionMode) {
                    holder.binding.overlay.visibility = View.VISIBLE
                    adapter.listFinished[pos].selected = true
                    FinishedAdapter.selectedItems.add(DeleteModel(adapter.listFinished[pos].id!!, adapter.listFinished[pos].coverPath!!))
                    holder.updateSelectionCount()

                } else {
                    val id = adapter.listFinished[pos].id!!

                    val fragment: Fragment = adapter.host.target as DownloadListFragment
                    val intent = Intent(fragment.context, PlayerActivity::class.java)
                    // The player receives the row id under the finishedDBId key.
                    intent.putExtra("finishedDBId", id)
                    fragment.startActivity(intent)
                }
            }

            // OVERLAY
            else -> {
                // Deselects the row: hides the overlay, clears the flag and removes the first
                // selectedItems entry that matches both id and cover path, so with two matching
                // entries only one is removed.
                val pos = holder.bindingAdapterPosition
                holder.binding.overlay.visibility = View.GONE
                holder.adapter.listFinished[pos].selected = false
                val iterator = FinishedAdapter.selectedItems.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.id == holder.adapter.listFinished[pos].id!! && item.coverPath == holder.adapter.listFinished[pos].coverPath!!) {
                        iterator.remove()
                        break
                    }
                }
                // The banner is refreshed after the removal, so the count shows the shorter list.
                holder.updateSelectionCount()
            }
        }
    }
}
