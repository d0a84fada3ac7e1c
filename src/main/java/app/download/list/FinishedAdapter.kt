/*
 * Binds completed download rows from listFinished, setting title, link, status icon, thumbnail and
 * a selection overlay, and attaching a FinishedClickListener for five actions. Selection state
 * lives in two places: each model's selected flag, which drives the overlay on bind, and the
 * companion's selectedItems list, which every instance shares and which feeds the count banner.
 * selectionMode is switched from outside this class. The unselect payload hides an overlay without
 * a full rebind.
 */
package app.download.list

import app.dataclass.adapter.FinishedAModel
import app.adapter.MultiCallbackHandler
import app.ui.binding.FinishedBinding
import app.ui.binding.ItemRvFinishedBinding
import androidx.databinding.DataBindingUtil
import cache.CacheStrategy
import tiktok.downloader.nowatermark.save.video.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

class FinishedAdapter(
    val listFinished: ArrayList<FinishedAModel>,
    val host: MultiCallbackHandler
) : RecyclerView.Adapter<FinishedViewHolder>() {

    /**
     * Set in onCreateViewHolder from resources; reading it before any holder has been created
     * throws.
     */
    lateinit var stringSelected: String

    /**
     * When true, the click listener turns row taps into selection and ignores share, delete and
     * copy.
     */
    var selectionMode = false
    val payloadUnselect = "payload_unselect_bg"

    /** The name the list's handlers also read the rows by. */
    val items get() = listFinished

    override fun getItemCount(): Int = listFinished.size

    override fun onBindViewHolder(holder: FinishedViewHolder, position: Int) {

        val item = listFinished[position]
        val binding = holder.binding

        // Sets the title variable and schedules a rebind
        val bindingImpl = binding as ItemRvFinishedBinding
        bindingImpl.title = item.title
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 2L
        }
        bindingImpl.notifyPropertyChanged(4)
        bindingImpl.requestRebind()
        holder.binding.setLink(item.copyLink)

        // status must be non-null; 1 to 7 pick a drawable and any other value a transparent color.
        val statusIcon = when (item.status!!.toInt()) {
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
        Glide.with(holder.itemView.context).load(item.coverPath).centerCrop().diskCacheStrategy(CacheStrategy.PRESET).into(holder.binding.thumbnail)

        // Overlay visibility follows the model flag, so a recycled view shows the selection of the
        // row it now holds.
        if (item.selected) {
            holder.binding.overlay.visibility = View.VISIBLE
        } else {
            holder.binding.overlay.visibility = View.GONE
        }

        // Actions 0 to 4 stand for share, delete, copy, row tap and overlay tap in
        // FinishedClickListener; tapping the visible overlay deselects the row.
        holder.binding.shareButton.setOnClickListener(
            FinishedClickListener(
                holder = holder,
                action = 0,
            )
        )

        holder.binding.deleteButton.setOnClickListener(
            FinishedClickListener(
                holder = holder,
                action = 1
            )
        )

        holder.binding.copyButton.setOnClickListener(
            FinishedClickListener(
                holder = holder,
                action = 2,
            )
        )

        holder.binding.card.setOnClickListener(
            FinishedClickListener(
                holder = holder,
                action = 3,
            )
        )

        holder.binding.overlay.setOnClickListener(
            FinishedClickListener(
                holder = holder,
                action = 4
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinishedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: FinishedBinding = DataBindingUtil.inflate<FinishedBinding>(inflater, R.layout.item_rv_finished, parent, false)
        // Read again each time a holder is created, from the parent's context.
        stringSelected = parent.context.getString(R.string.selected)
        return FinishedViewHolder(this, binding.root)
    }

    override fun onBindViewHolder(
        holder: FinishedViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        for (payload in payloads) {
            when (payload) {
                // Only hides the overlay; the model's selected flag and selectedItems are left as
                // they are.
                payloadUnselect -> {
                    holder.binding.overlay.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * A single list held in the companion, so it is shared by every adapter and outlives any
         * one of them; FinishedClickListener adds and removes its entries.
         */
        val selectedItems = mutableListOf<DeleteModel>()
    }
}
