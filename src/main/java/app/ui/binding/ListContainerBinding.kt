/*
 * Binds a list screen's empty-state layout to ListViewModel.isEmpty and its RecyclerView to a
 * FinishedAdapter. The viewModel and adapter setters and the isEmpty observer set bits in
 * bindingDirtyFlags under the instance lock, and the setters also request a rebind.
 * executeBindings then takes the mask and updates only the views whose bits are set.
 */
package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.list.FinishedAdapter
import app.viewmodel.ListViewModel
import tiktok.downloader.nowatermark.save.video.BR

/**
 * One observer slot is reserved, and executeBindings uses it for viewModel.isEmpty.
 */
class ListContainerBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val emptyLayout: LinearLayout,
    @JvmField val recyclerView: RecyclerView,
) : ViewDataBinding(bindingComponent, root, 1) {

    /**
     * Setting either marks its bit and asks for a rebind, so a value set after inflation reaches
     * the views.
     */
    var viewModel: ListViewModel? = null
        set(value) {
            field = value
            synchronized(this) {
                bindingDirtyFlags = bindingDirtyFlags or 2L
            }
            notifyPropertyChanged(BR.viewModel)
            super.requestRebind()
        }
    var adapter: FinishedAdapter? = null
        set(value) {
            field = value
            synchronized(this) {
                bindingDirtyFlags = bindingDirtyFlags or 4L
            }
            notifyPropertyChanged(BR.adapter)
            super.requestRebind()
        }

    // Dirty bits: 0x01 isEmpty, 0x02 viewModel, 0x04 adapter, 0x08 full rebind.
    @JvmField
    var bindingDirtyFlags = 0L

    /**
     * bindingDirtyFlags starts at 0, so nothing binds until a setter or invalidateAll sets a bit;
     * the swap under the lock keeps changes made during the pass for the next one.
     */
    public override fun executeBindings() {
        var dirty: Long = synchronized(this) {
            val pending = bindingDirtyFlags
            bindingDirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val adapter = this.adapter
        // 0xb covers isEmpty, viewModel and full rebind, so an adapter-only change skips this
        // read.
        val emptyDirty = dirty and 0xbL
        // Example: isEmpty true leaves 0 (VISIBLE) for the empty layout; false or a null viewModel
        // gives 8 (GONE).
        var emptyVisibility = 0
        if (emptyDirty != 0L) {
            val isEmpty = viewModel?.isEmpty
            updateRegistration(0, isEmpty)
            val empty = isEmpty?.get() ?: false
            if (emptyDirty != 0L) {
                dirty = dirty or if (empty) 32L else 16L
            }
            if (!empty) {
                emptyVisibility = 8
            }
        }
        val adapterDirty = 0xcL and dirty
        if ((dirty and 0xbL) != 0L) {
            emptyLayout.setVisibility(emptyVisibility)
        }
        // On an adapter change or full rebind, a new layout manager and item animator are created,
        // and the list is declared fixed size before the adapter is set.
        if (adapterDirty != 0L) {
            val recyclerView = this.recyclerView
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            recyclerView.setItemAnimator(DefaultItemAnimator())
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(20)
            recyclerView.setAdapter(adapter)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (bindingDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * 0x08 lies in both masks, so this refreshes the empty layout and the list together.
     */
    override fun invalidateAll() {
        synchronized(this) {
            bindingDirtyFlags = 8L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        from: Int,
        send: Any?,
        directlyWrittenField: Int
    ): Boolean {
        // Only slot 0 with property id 0 sets the isEmpty bit; any other call returns false and
        // leaves the mask alone.
        if (from == 0) {
            if (directlyWrittenField == 0) {
                synchronized(this) {
                    bindingDirtyFlags = bindingDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns false for ids other than viewModel and adapter, so the caller knows the variable was
     * not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> viewModel = variable as ListViewModel?
            BR.adapter -> adapter = variable as FinishedAdapter?
            else -> return false
        }
        return true
    }

    companion object {
        const val sViewsWithIds: Int = 0
    }
}
