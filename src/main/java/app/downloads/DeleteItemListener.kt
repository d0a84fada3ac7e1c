/*
 * Handles a confirmed delete from the download list dialog. It starts the stored item's deletion
 * on the IO dispatcher, then removes the row from the adapter and updates the list's empty flag
 * without waiting for that deletion to finish.
 */
package app.downloads

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteItemListener(
    val fragment: DownloadListFragment,
    val itemId: Long,
    val coverPath: String,
    val position: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        val fragment = fragment
        val viewModel = fragment.viewModel

        val itemId = itemId
        val coverPath = coverPath
        val position = position

        // Delete the stored item in the background
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.deleteItem(itemId, coverPath)
        }
        // Throws if the fragment's view is gone, since onDestroyView sets binding to null.
        val binding = fragment.binding!!
        val adapter = binding.adapter
        // Before showList sets an adapter, only the stored item is deleted.
        if (adapter != null) {
            adapter.notifyItemRemoved(position)
            adapter.items.removeAt(position)
            // Removing the last row sets isEmpty to true; any remaining rows set it to false.
            if (adapter.items.isEmpty()) {
                val fragment = adapter.host.target as DownloadListFragment
                fragment.viewModel.isEmpty.set(true)
            } else {
                val fragment = adapter.host.target as DownloadListFragment
                fragment.viewModel.isEmpty.set(false)
            }
        }
    }
}
