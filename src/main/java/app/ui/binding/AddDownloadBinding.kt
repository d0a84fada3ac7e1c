/*
 * Binds the add-download screen's views to a DownloadViewModel and a DownloadAdapter through a
 * bitmask of dirty flags. Setters and observable callbacks only set bits under the instance lock
 * and then ask for a rebind. executeBindings later takes the whole mask and rereads each viewModel
 * field whose bit, or the full-rebind bit, is set. It re-registers that field's observer slot and
 * writes only the views tied to those bits. Clicks from three listeners reach onClick by index and
 * become viewModel calls or UI events, and the slot numbers passed to updateRegistration must
 * match the cases in onFieldChange.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.list.DownloadAdapter
import app.viewmodel.DownloadViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.event.UiEvent
import tiktok.downloader.nowatermark.save.video.BR
import tiktok.downloader.nowatermark.save.video.R

/**
 * Four mapped views go to the base class as its shared icons and input, and the remaining slots of
 * the same array are cast in init, so every slot number has to agree with the mapped layout.
 */
class AddDownloadBinding private constructor(
    container: View,
    bindings: Array<Any?>,
) : EditableItemBinding(
    null,
    container,
    bindings[9] as AppCompatImageView,
    bindings[5] as AppCompatImageView,
    bindings[4] as AppCompatEditText,
    bindings[2] as AppCompatImageView,
), ClickHandler {

    /**
     * Backs the text watcher that a full rebind installs on input: an edit goes back into
     * viewModel.linkInput.
     */
    val item: InverseBindingListener = InverseBindingListener {
        // With no viewModel the chain short-circuits and the edit is dropped instead of throwing.
        viewModel?.linkInput?.set(TextViewBindingAdapter.getTextString(input))
    }

    // Dirty bits: 0x01 introVisible, 0x02 downloading, 0x04 linkInput, 0x08 statusText,
    // 0x10 errorShown, 0x20 viewModel, 0x40 adapter, 0x80 full rebind.
    var dirtyFlags = -1L
    /**
     * Each of these views is cast from a fixed slot of the mapped array in init and keeps that
     * reference for the binding's life.
     */
    val rootFrame: RelativeLayout
    val recyclerBind: RecyclerView
    val progressBind: CircularProgressIndicator
    val actionText: AppCompatTextView
    val cardBind: MaterialCardView
    val statusText: AppCompatTextView
    /**
     * The indices 1, 2 and 3 select the branches of onClick; executeBindings attaches 3 to
     * leadingIcon, 1 to trailingIcon and 2 to actionText.
     */
    val mCallback2: ClickListener
    val mCallback3: ClickListener
    val mCallback1: ClickListener

    /**
     * Maps 12 view slots out of the layout, and the companion table adds status_container by id as
     * slot 11.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 12, null, bindings))

    init {
        // Clears the binding tags the layout's views carry once they have been mapped.
        leadingIcon.setTag(null)
        trailingIcon.setTag(null)
        input.setTag(null)
        actionIcon.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        rootFrame = bindings[1] as RelativeLayout
        rootFrame.setTag(null)
        recyclerBind = bindings[10] as RecyclerView
        recyclerBind.setTag(null)
        progressBind = bindings[3] as CircularProgressIndicator
        progressBind.setTag(null)
        actionText = bindings[6] as AppCompatTextView
        actionText.setTag(null)
        cardBind = bindings[7] as MaterialCardView
        cardBind.setTag(null)
        statusText = bindings[8] as AppCompatTextView
        statusText.setTag(null)
        setRootTag(container)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        // Replaces the initial -1 mask with just 0x80, and because every mask tested in
        // executeBindings includes 0x80, the first pass still sets every view.
        invalidateAll()
    }

    /**
     * A null viewModel makes every click do nothing. Index 1 posts a PasteLink event, index 3 sets
     * an AddDownloadDialog event, and index 2 either submits the link or, while downloading,
     * cancels.
     */
    override fun onClick(index: Int) {
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    val viewModel = this.viewModel
                    if (viewModel != null) {
                        viewModel.events.setValue(UiEvent("AddDownloadDialog"))
                        return
                    }
                }
            } else {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val downloading = viewModel.downloading
                    // When no download is running, the same button submits the typed link.
                    if (!downloading.get()) {
                        viewModel.onLinkSubmitted()
                        return
                    }
                    // Cancel the media API call in flight before clearing the downloading state.
                    val request = viewModel.downloadManager.downloadRequest
                    if (request != null) {
                        val call = request.pendingCall
                        call?.cancel()
                    }
                    // Cleared even when no request or call is found, so the UI always leaves the
                    // downloading state.
                    downloading.set(false)
                    return
                }
            }
        } else {
            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.events.postValue(UiEvent("PasteLink"))
            }
        }
    }

    public override fun executeBindings() {
        // Swapping the mask to zero under the lock means a change that lands during this pass sets
        // a fresh bit and leads to another rebind instead of being lost.
        var dirty: Long = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = this.viewModel
        val adapter = this.adapter
        var cardVisibility: Int
        var actionIconVisibility: Int
        var inputEnabled: Boolean
        var actionLabel: String?
        var linkText: String?
        var statusMessage: String?
        var background: Drawable?
        var progressVisibility: Int
        // 0xbf is every bit except the adapter's, so an adapter-only change skips all viewModel
        // reads.
        if ((dirty and 0xbfL) != 0L) {
            val introDirty = dirty and 0xa1L
            // Starts at 8 (GONE); only the downloading branch below sets it to 0 (VISIBLE).
            progressVisibility = 8
            if (introDirty != 0L) {
                val introVisible = viewModel?.introVisible
                // Registering on each read makes slot 0 follow the field of whatever viewModel is
                // current.
                updateRegistration(0, introVisible)
                val visible = introVisible?.get() ?: false
                if (introDirty != 0L) {
                    dirty = dirty or if (visible) 8192L else 4096L
                }
                // Example: introVisible true gives 0 (VISIBLE) for the card; false or a null
                // viewModel gives 8 (GONE).
                cardVisibility = if (!visible) 8 else 0
            } else {
                cardVisibility = 0
            }
            val downloadingDirty = dirty and 0xa2L
            if (downloadingDirty != 0L) {
                val downloading = viewModel?.downloading
                updateRegistration(1, downloading)
                val isDownloading = downloading?.get() ?: false
                if (downloadingDirty != 0L) {
                    dirty = dirty or if (isDownloading) 690176L else 345088L
                }
                // Example: downloading true gives action icon 4 (INVISIBLE), progress 0, input and
                // trailing icon disabled, label status_waiting; false gives icon 0, progress 8,
                // both enabled, label label_add.
                actionIconVisibility = if (isDownloading) 4 else 0
                inputEnabled = !isDownloading
                if (isDownloading) {
                    progressVisibility = 0
                }
                actionLabel = actionText.resources.getString(
                    if (isDownloading) R.string.status_waiting else R.string.label_add
                )
            } else {
                // These values are never written to views, because the writes they feed are
                // guarded by the same 0xa2 mask, which is clear on this path.
                inputEnabled = false
                actionIconVisibility = 0
                progressVisibility = 0
                actionLabel = null
            }
            if ((dirty and 0xa4L) != 0L) {
                val linkInput = viewModel?.linkInput
                updateRegistration(2, linkInput)
                // A null viewModel or field yields null, which the guarded write below puts into
                // the input.
                linkText = linkInput?.get()
            } else {
                linkText = null
            }
            if ((dirty and 0xa8L) != 0L) {
                val status = viewModel?.statusText
                updateRegistration(3, status)
                statusMessage = status?.get()
            } else {
                statusMessage = null
            }
            val errorDirty = dirty and 0xb0L
            if (errorDirty != 0L) {
                val errorShown = viewModel?.errorShown
                updateRegistration(4, errorShown)
                val hasError = errorShown?.get() ?: false
                if (errorDirty != 0L) {
                    dirty = dirty or if (hasError) 512L else 256L
                }
                // errorShown picks the accent selector for the root frame's background, and a null
                // viewModel counts as no error.
                background = AppCompatResources.getDrawable(
                    rootFrame.context,
                    if (hasError) R.drawable.custom_browser_selector_accent else R.drawable.custom_browser_selector
                )
            } else {
                background = null
            }
        } else {
            // Only the adapter bit 0x40 can be set on this path, so none of these defaults reaches
            // a view.
            inputEnabled = false
            cardVisibility = 0
            actionIconVisibility = 0
            progressVisibility = 0
            background = null
            actionLabel = null
            linkText = null
            statusMessage = null
        }
        val adapterDirty = dirty and 0xc0L
        // Listeners and the text watcher are attached only on a full rebind, since they look up
        // viewModel when a click or edit happens instead of holding it.
        if ((dirty and 0x80L) != 0L) {
            leadingIcon.setOnClickListener(mCallback3)
            trailingIcon.setOnClickListener(mCallback1)
            // The watcher is kept in a view tag so the next full rebind swaps it instead of adding
            // one more watcher.
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, item)
            actionText.setOnClickListener(mCallback2)
        }
        if ((dirty and 0xa2L) != 0L) {
            trailingIcon.setEnabled(inputEnabled)
            input.setEnabled(inputEnabled)
            actionIcon.setVisibility(actionIconVisibility)
            progressBind.setVisibility(progressVisibility)
            TextViewBindingAdapter.setText(actionText, actionLabel)
        }
        if ((dirty and 0xa4L) != 0L) {
            TextViewBindingAdapter.setText(input, linkText)
        }
        if ((dirty and 0xb0L) != 0L) {
            rootFrame.setBackground(background)
        }
        // Runs on an adapter change or a full rebind, creating a new layout manager and item
        // animator each time before the adapter is set.
        if (adapterDirty != 0L) {
            val recyclerView = recyclerBind
            recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context))
            recyclerView.setItemAnimator(DefaultItemAnimator())
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.setItemViewCacheSize(20)
            recyclerView.setHasFixedSize(false)
            recyclerView.setAdapter(adapter)
        }
        if ((dirty and 0xa1L) != 0L) {
            cardBind.setVisibility(cardVisibility)
        }
        if ((dirty and 0xa8L) != 0L) {
            TextViewBindingAdapter.setText(statusText, statusMessage)
        }
    }

    /**
     * Any set bit, including the 0x80 left by invalidateAll, means a rebind is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    /**
     * Sets 0x20, which lies in every viewModel mask, so the next pass rereads all five observables
     * from the new model.
     */
    override fun setViewModel(viewModel: DownloadViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun setAdapter(adapter: DownloadAdapter?) {
        this.adapter = adapter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(BR.adapter)
        super.requestRebind()
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the variable was
     * not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.viewModel -> setViewModel(variable as DownloadViewModel?)
            BR.adapter -> setAdapter(variable as DownloadAdapter?)
            else -> return false
        }
        return true
    }

    /**
     * index is the slot given to updateRegistration: 0 introVisible, 1 downloading, 2 linkInput, 3
     * statusText, 4 errorShown. Only property id 0 sets a bit; other ids return false and change
     * nothing.
     */
    public override fun onFieldChange(
        index: Int,
        modified: Any?,
        property: Int
    ): Boolean {
        when (index) {
            0 -> return onChangeSecondFlag(property)
            1 -> return onChangeFirstFlag(property)
            2 -> return onChangeThirdFlag(property)
            3 -> return onChangeFourthFlag(property)
            4 -> {
                if (property == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                        return true
                    }
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * Slot 1, downloading, maps to bit 0x02.
     */
    fun onChangeFirstFlag(value: Int): Boolean {
        if (value == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Slot 0, introVisible, maps to bit 0x01.
     */
    fun onChangeSecondFlag(value: Int): Boolean {
        if (value == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                return true
            }
        }
        return false
    }

    /**
     * Slot 2, linkInput, maps to bit 0x04.
     */
    fun onChangeThirdFlag(value: Int): Boolean {
        if (value == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 3, statusText, maps to bit 0x08.
     */
    fun onChangeFourthFlag(value: Int): Boolean {
        if (value == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val bindings = SparseIntArray()

        /**
         * Lets mapBindings find status_container by id and place it in slot 11.
         */
        init {
            bindings.put(R.id.status_container, 11)
        }
    }
}
