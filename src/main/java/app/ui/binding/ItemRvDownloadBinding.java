/*
 * Finds the views of a download-list row, hands them to ProgressCardBinding and writes four bound
 * values to them. Each setter stores its value, ORs in its dirty bit under the lock, notifies
 * observers and asks for a rebind. executeBindings later takes the bits and updates only the views
 * whose own bit, or the full-rebind bit, is set. The constructor ends in invalidateAll, so the
 * first pass writes every label and the progress.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tiktok.downloader.nowatermark.save.video.BR;
import tiktok.downloader.nowatermark.save.video.R;

/**
 * Binding of item_rv_download, one row of the download list: status is the progress, title its
 * text, caption and subtitle the two labels. Dirty bits: 0x1 caption, 0x2 status, 0x4 subtitle,
 * 0x8 title, 0x10 full rebind.
 */
public final class ItemRvDownloadBinding extends ProgressCardBinding {
    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    static {
        // Views found by id take slots 5 to 9; slots 0 to 4 hold the views the constructor later
        // clears binding tags from.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cover, 5);
        sViewIds.put(R.id.status_icon, 6);
        sViewIds.put(R.id.toggle_button, 7);
        sViewIds.put(R.id.share_button, 8);
        sViewIds.put(R.id.delete_button, 9);
    }

    public final AppCompatTextView percentLabel;
    public long dirtyFlags = -1L;

    public ItemRvDownloadBinding(View root) {
        // 10 is the length of the views array, enough for slots 0 to 9, all of which the
        // constructor reads.
        this(root, mapBindings(null, root, 10, null, sViewIds));
    }

    private ItemRvDownloadBinding(View root, Object[] views) {
        // Slots are passed in the superclass's parameter order: 9, 7, 8, 6, 5, then the card 0,
        // the progress 1 and the labels 3 and 4.
        super(null, root, (AppCompatImageView) views[9], (AppCompatImageView) views[7], (AppCompatImageView) views[8], (AppCompatImageView) views[6], (AppCompatImageView) views[5], (MaterialCardView) views[0], (CircularProgressIndicator) views[1], (AppCompatTextView) views[3], (AppCompatTextView) views[4]);
        // mapBindings found these views through their layout tags; the tags are cleared once the
        // views are held in fields.
        this.card.setTag(null);
        this.progress.setTag(null);
        this.percentLabel = (AppCompatTextView) views[2];
        this.percentLabel.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone matches every mask in
            // executeBindings, so bits already pending add nothing.
            dirtyFlags = 0x10L;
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
        // Unknown ids return false so the caller knows the value was not taken; a value of the
        // wrong type fails the cast.
        if (BR.caption == variableId) {
            setCaption((String) variable);
        } else if (BR.status == variableId) {
            setStatus((Short) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    public void setStatus(Short status) {
        this.status = status;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Public because the list adapter sets subtitle and its dirty bit itself, then asks for the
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
        synchronized (this) {
            // Reading and clearing under the setters' lock means a set made during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after setCaption alone the flags are 0x1, so 0x1 & 0x11 is non-zero here while
        // every other test gives zero, and only primaryLabel changes.
        if ((dirtyFlags & 0x11L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryLabel, caption);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            // safeUnbox turns a null status into 0, so the indicator shows 0 instead of throwing.
            this.progress.setProgress(safeUnbox(status));
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryLabel, subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // title is written to percentLabel, the one label this class holds itself.
            TextViewBindingAdapter.setText(this.percentLabel, title);
        }
    }
}
