/*
 * Holds one finished row's binding and its adapter, and publishes the selection count to a shared
 * banner event.
 */
package app.download.list

import app.ui.binding.FinishedBinding
import app.viewmodel.AppStartViewModel
import androidx.databinding.DataBindingUtil

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FinishedViewHolder(
    val adapter: FinishedAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: FinishedBinding = DataBindingUtil.bind<FinishedBinding>(itemView)!!

    /**
     * Builds text such as 3 followed by the adapter's selected label; stringSelected must already
     * be set.
     */
    fun updateSelectionCount() {
        AppStartViewModel.bannerEvents.setValue("${FinishedAdapter.selectedItems.size} ${adapter.stringSelected}")
    }
}
