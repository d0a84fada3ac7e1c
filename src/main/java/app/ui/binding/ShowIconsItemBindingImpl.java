/*
 * Binds an InputViewModel to a row with a clickable container, an icon and an inner layout. A new
 * view model, or a change to viewModel.isValid or viewModel.text, sets bits in dirtyFlags and
 * requests a rebind. executeBindings() then rereads only the values whose bits are set,
 * re-registers their observables, shows or hides the layout and hands the text to
 * LibraryHelpers.loadImage for the icon. A tap on the container reaches onClick(), which posts
 * "HandleShowIcons" on submitEvent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.viewmodel.InputViewModel;
import tiktok.downloader.nowatermark.save.video.BR;

public final class ShowIconsItemBindingImpl extends IconItemBinding implements ClickHandler
{
    /**
     * Maps two layout view ids to binding slots 3 and 4; slots 0 to 2 are filled from the views'
     * binding tags.
     */
    public static final SparseIntArray viewIdMap;
    public final RelativeLayout container;
    public final AppCompatImageView icon;
    public final ConstraintLayout layout;
    public final ClickListener clickListener;
    /**
     * Bit layout: 0x1 isValid changed, 0x2 text changed, 0x4 view model replaced, 0x8 full rebind;
     * 0x10 and 0x20 are only ever set on the local copy inside executeBindings(). Every access
     * holds the lock on this.
     */
    public long dirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(2131362221, 3);
        ShowIconsItemBindingImpl.viewIdMap.put(2131362740, 4);
    }
    
    public ShowIconsItemBindingImpl(final View root) {
        // mapBindings returns an array of 5 slots that the private constructor reads by index.
        this(root, mapBindings(null, root, 5, null, ShowIconsItemBindingImpl.viewIdMap));
    }

    // The views are mapped before the superclass is constructed
    private ShowIconsItemBindingImpl(final View root, final Object[] bindings) {
        // 2 matches the local field ids 0 and 1 handled in onFieldChange().
        super(root, 2, null);
        // invalidateAll() at the end of the constructor replaces this with the single bit 0x8.
        this.dirtyFlags = -1L;
        final AppCompatImageView startIcon = (AppCompatImageView)bindings[3];
        final AppCompatTextView title = (AppCompatTextView)bindings[4];
        (this.container = (RelativeLayout)bindings[0]).setTag(null);
        (this.icon = (AppCompatImageView)bindings[1]).setTag(null);
        (this.layout = (ConstraintLayout)bindings[2]).setTag(null);
        // Stores this binding as the root view's tag so it can be found from the view.
        this.setRootTag(root);
        // Id 1 is the value onClick() receives; onClick() does not look at it, since this row has
        // one clickable view.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets only bit 0x8, which lies in every mask executeBindings() tests, so the next pass rebinds both values
     * and attaches the click listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InputViewModel viewModel = this.viewModel;
        String iconValue = null;
        int visibility = 0;
        // Example: after setViewModel() only 0x4 is set; 0x4 lies in both 0xD and 0xE, so both
        // values are reread, but 0x8 is clear and the listener is not attached again.
        if ((0xFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableBoolean isValid = null;
                if (viewModel != null) {
                    isValid = viewModel.isValid;
                }
                // Registering on every pass moves the listener to the current model's observable;
                // with a null model null is passed, which drops the earlier registration.
                this.updateRegistration(0, isValid);
                final boolean isValidValue = (isValid != null) ? isValid.get() : false;
                if ((dirtyFlags & 0xDL) != 0x0L) {
                    dirtyFlags |= (isValidValue ? 32L : 16L);
                }
                // A missing model or false gives 8 (View.GONE); true gives 0 (View.VISIBLE).
                visibility = (isValidValue ? 0 : 8);
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                androidx.databinding.ObservableField<String> iconText = null;
                if (viewModel != null) {
                    iconText = viewModel.text;
                }
                this.updateRegistration(1, iconText);
                if (iconText != null) {
                    iconValue = iconText.get();
                }
            }
        }
        // The listener does not depend on the model, so only a full rebind attaches it.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.container.setOnClickListener((View.OnClickListener)this.clickListener);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            com.bumptech.glide.LibraryHelpers.loadImage(this.icon, iconValue);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.layout.setVisibility(visibility);
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        final InputViewModel viewModel = this.viewModel;
        // With no model the tap does nothing.
        if (viewModel != null) {
            viewModel.submitEvent.setValue("HandleShowIcons");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((InputViewModel) variable);
        } else {
            // Any other variable id returns false, telling the caller this binding has no such
            // variable.
            return false;
        }
        return true;
    }

    public void setViewModel(InputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 lies in both group masks, so the next pass rereads isValid and text from the
            // new model.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                final ObservableBoolean isValid = (ObservableBoolean)object;
                return this.onIsValidChanged(fieldId);
            }
            case 1: {
                final androidx.databinding.ObservableField<String> iconText = (androidx.databinding.ObservableField<String>)object;
                // ObservableField reports set() with field id 0; any other id leaves the flags
                // untouched and requests no rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Reached for local field 0 only; bit 0x1 selects just the visibility group.
     */
    public final boolean onIsValidChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
