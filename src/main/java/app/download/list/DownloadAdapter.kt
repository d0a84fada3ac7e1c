/*
 * Binds in-progress download rows in a RecyclerView from a mutable list. A full bind sets text,
 * icons, cover and click listeners. A partial bind refreshes only what a payload string names. The
 * status icon comes from contentType, while the progress color and toggle icon come from
 * statusCode. Share and delete clicks go to ItemActionListener with this adapter and the holder,
 * and the toggle button uses ClickListener. Callers change listDownloads first and then notify
 * with a payload string, because the partial bind reads values back from the list at the given
 * position.
 */
package app.download.list

import app.bridge.WrapperAdapter
import app.dispatch.ClickListener
import app.model.DownloadItem
import app.ui.binding.ProgressCardBinding
import app.ui.binding.ItemRvDownloadBinding
import androidx.databinding.DataBindingUtil
import cache.CacheStrategy
import tiktok.downloader.nowatermark.save.video.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

class DownloadAdapter(
        val listDownloads: ArrayList<DownloadItem>,
        val handler: WrapperAdapter
) : RecyclerView.Adapter<DownloadViewHolder>() {

    /**
     * Payload keys are matched by equality in the partial bind, so a notify carrying any other
     * object changes nothing there.
     */
    val payloadStatus = "payload_status"
    val payloadCover = "payload_cover"
    val payloadProgress = "payload_progress"

    /**
     * Acts on the first row whose id matches; an unknown id leaves both the list and the view
     * untouched, and later rows with the same id stay.
     */
    fun removeItemById(id: Long) {
        val index = listDownloads.indexOfFirst { it.id == id }
        if (index != -1) {
            notifyItemRemoved(index)
            listDownloads.removeAt(index)
        }
    }

    // The names the download code also reads these by.
    val items get() = listDownloads
    /**
     * Resolves to the cover key, so a notify with it reloads only the cover image.
     */
    val updatePayload get() = payloadCover
    fun removeItem(id: Long) = removeItemById(id)

    override fun getItemCount(): Int = listDownloads.size

    /**
     * The full bind runs when no payloads arrive; it sets every field of the row and creates new
     * listeners that point at this holder.
     */
    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val item = listDownloads[position]
        val binding = holder.binding

        // Sets the subtitle variable and schedules a rebind
        val bindingImpl = binding as ItemRvDownloadBinding
        bindingImpl.subtitle = item.subtitle
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 4L
        }
        bindingImpl.notifyPropertyChanged(4)
        bindingImpl.requestRebind()
        holder.binding.setDescription(item.description)
        // Progress feeds both the indicator and the title text; a progress of 42 shows as the
        // string 42.
        holder.binding.setStatus(item.progress)
        holder.binding.setTitle(item.progress.toString())

        // contentType picks the status icon: 1 to 7 each have a drawable, and any other value,
        // such as 0, loads a transparent color instead.
        val statusIcon = when (item.contentType.toInt()) {
            1 -> R.drawable.ic_queue
            2 -> R.drawable.ic_paused
            3 -> R.drawable.ic_download
            4 -> R.drawable.ic_merge
            5 -> R.drawable.ic_danger
            6 -> R.drawable.ic_finished_cancelled
            7 -> R.drawable.ic_finished_success
            else -> android.R.color.transparent
        }

        Glide.with(holder.itemView.context).load(statusIcon).centerCrop().diskCacheStrategy(CacheStrategy.PRESET).into(holder.binding.icon)
        Glide.with(holder.itemView.context).load(item.coverUrl).centerCrop().diskCacheStrategy(CacheStrategy.PRESET).into(holder.binding.overlay)

        // Only statusCode 1 shows the pause icon; every other code shows play.
        holder.updateStatusColor(item.statusCode)
        if (item.statusCode == 1.toShort()) holder.binding.toggleButton.setImageResource(R.drawable.ic_pause)
        else holder.binding.toggleButton.setImageResource(R.drawable.ic_play)

        val adapter = holder.adapter

        // Types 0 and 1 select share and delete in ItemActionListener; the holder is passed so the
        // position is read at click time, not at bind time.
        holder.binding.shareButton.setOnClickListener(
            ItemActionListener(
                type = 0,
                owner = adapter,
                extra = holder
            )
        )

        holder.binding.deleteButton.setOnClickListener(
            ItemActionListener(
                type = 1,
                owner = adapter,
                extra = holder
            )
        )

        holder.binding.toggleButton.setOnClickListener(ClickListener(holder, 4))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates the item_rv_download layout; the holder binds the root view again itself, so
        // the binding returned here is not kept.
        val binding: ProgressCardBinding = DataBindingUtil.inflate<ProgressCardBinding>(inflater, R.layout.item_rv_download, parent, false)
        return DownloadViewHolder(this, binding.root)
    }

    override fun onBindViewHolder(
        holder: DownloadViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // With no payloads, the base call falls through to the full bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            when (payload) {
                payloadCover -> {
                    // The cover payload needs coverUrl to be set; a null there throws at the
                    // non-null assertion.
                    val url = listDownloads[position].coverUrl!!
                    Glide.with(holder.itemView.context).load(url).centerCrop().diskCacheStrategy(CacheStrategy.PRESET).into(holder.binding.overlay)
                }

                payloadProgress -> {
                    val progress = listDownloads[position].progress
                    holder.binding.setStatus(progress)
                    holder.binding.setTitle(progress.toString())
                }

                // Applies the same color and toggle icon rules as the full bind, without touching
                // text or images.
                payloadStatus -> {
                    holder.updateStatusColor(listDownloads[position].statusCode)
                    if (listDownloads[position].statusCode == 1.toShort()) holder.binding.toggleButton.setImageResource(R.drawable.ic_pause)
                    else holder.binding.toggleButton.setImageResource(R.drawable.ic_play)
                }
            }
        }
    }
}
