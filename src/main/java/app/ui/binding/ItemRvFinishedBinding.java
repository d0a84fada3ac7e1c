/*
 * Holds the two text values of a finished-list row and writes them to subtitleView and titleView.
 * Each setter stores a value, ORs in its dirty bit under the lock, notifies observers and asks for
 * a rebind. executeBindings takes and clears the bits, then updates only the labels whose own bit
 * or the full-rebind bit is set. dirtyFlags starts at 0, and the constructor neither sets a root
 * tag nor calls invalidateAll, so nothing is written until a setter or invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import tiktok.downloader.nowatermark.save.video.BR;
import tiktok.downloader.nowatermark.save.video.R;

/**
 * Binding of item_rv_finished; the app mapper maps its views and builds it. title and link are
 * the two labels. Dirty bits: 0x1 link, 0x2 title, 0x4 full rebind.
 */
public final class ItemRvFinishedBinding extends FinishedBinding {
    // view ids of the layout mapped to their binding index
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 3 to 9 are the views found by their ids when the mapper maps this layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cover_card, 3);
        viewsWithIds.put(R.id.thumbnail, 4);
        viewsWithIds.put(R.id.share_button, 5);
        viewsWithIds.put(R.id.status_icon, 6);
        viewsWithIds.put(R.id.copy_button, 7);
        viewsWithIds.put(R.id.delete_button, 8);
        viewsWithIds.put(R.id.selection_overlay, 9);
    }

    public long dirtyFlags;

    public ItemRvFinishedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView copyButton, AppCompatImageView deleteButton, AppCompatImageView icon, AppCompatImageView shareButton, AppCompatImageView thumbnail, MaterialCardView card, FrameLayout overlay, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        super(bindingComponent, root, copyButton, deleteButton, icon, shareButton, thumbnail, card, overlay, subtitleView, titleView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings, so one pass rewrites both labels.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than link or title; a non-String value fails the cast.
        if (BR.link == variableId) {
            setLink((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLink(String link) {
        this.link = link;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.link);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Public because the list adapter sets title and its dirty bit itself, then asks for the
     * rebind.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the setters' lock keeps a set made during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: setTitle alone leaves 0x2, so 0x2 & 0x5 is zero and only the second test
        // passes, which means subtitleView keeps its text.
        if ((dirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, link);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
