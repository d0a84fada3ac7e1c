/*
 * Holds one download row's data binding and a reference back to the adapter, which listeners use
 * to reach the list and its handler. The binding is taken from the item view at construction and
 * must exist, or construction throws.
 */
package app.download.list

import app.ui.binding.ProgressCardBinding
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import tiktok.downloader.nowatermark.save.video.R

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DownloadViewHolder(
    val adapter: DownloadAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val binding: ProgressCardBinding = DataBindingUtil.bind<ProgressCardBinding>(itemView)!!

    /**
     * Codes other than 1, 2 and 3 set no color, so the indicator keeps whatever color this view
     * was last given.
     */
    fun updateStatusColor(statusCode: Short) {
        when (statusCode) {
            1.toShort() -> binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(itemView.context, R.color.blue_500))
            3.toShort() -> binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(itemView.context, R.color.amber_600))
            2.toShort() -> binding.progressIndicator.setIndicatorColor(ContextCompat.getColor(itemView.context, R.color.red_500))
        }
    }
}
