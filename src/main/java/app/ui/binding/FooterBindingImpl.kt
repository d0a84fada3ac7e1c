/*
 * Binds a footer whose label, when clicked, posts a stored link target to the view model's
 * actionEvent. Init maps two views, clears their tags and calls invalidateAll. The 0x2 flag this
 * sets makes the first executeBindings attach the click listener. Later passes with that bit clear
 * leave the views untouched.
 */
package app.ui.binding

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import tiktok.downloader.nowatermark.save.video.R
import app.viewmodel.ActionViewModel

class FooterBindingImpl(view: View) : ViewDataBinding(null as Any?, view, 0), ClickHandler {

    /**
     * Set from outside; while it is null, clicks have no effect.
     */
    var viewModel: ActionViewModel? = null
    private var mDirtyFlags: Long = -1

    val labelView: AppCompatTextView
    val clickCallback: ClickListener

    init {
        var bindings = mapBindings(null, view, 2, null, null)
        (bindings[0] as LinearLayout).tag = null
        labelView = bindings[1] as AppCompatTextView
        labelView.tag = null
        setRootTag(view)
        clickCallback = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The listener id is ignored, as this class creates only one listener.
     */
    override fun onClick(i: Int) {
        viewModel?.run {
            val context = repository.context
            // Reads the website entry from the preference file named by R.string.link. It falls
            // back to the package name when the entry is missing or stored as null.
            val pref = context.getSharedPreferences(context.getString(R.string.link), Context.MODE_PRIVATE)
            actionEvent.setValue(pref.getString(context.getString(R.string.website), context.packageName) ?: context.packageName)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing under the lock keeps a concurrent invalidateAll from being cleared
        // before it is seen.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x2L != 0L) {
            labelView.setOnClickListener(clickCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Returns false because no observable fields are bound.
     */
    override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {
        const val FLAG_NONE = 0
    }
}
