/*
 * Drives a pager item's views from five observable fields of a ViewPagerViewModel: fullscreen,
 * loading, error, page label and controls visibility. Each field is registered under its own slot,
 * and a change comes back through onFieldChange(), which sets that slot's dirty bit (0x1 to 0x10).
 * setViewModel() sets 0x20 and invalidateAll() sets 0x40. executeBindings() takes a snapshot of
 * the bits, recomputes only the groups whose mask matches while re-registering each field it
 * reads, and then writes just those views. Tapping the icon posts FinishActivity to the model's
 * pageChangeEvents.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ViewPagerViewModel;
import tiktok.downloader.nowatermark.save.video.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemBinding extends ItemBaseBinding implements ClickHandler {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public ItemBinding(View root) {
        // mapBindings() fills eight view slots from root, with sViewIds placing two ids at slots 6
        // and 7; the private constructor casts the slots by position.
        this(root, mapBindings(null, root, 8, null, sViewIds));
    }

    private ItemBinding(View view, Object[] views) {
        // Slots 4, 2 and 3 become icon, container and pager; a slot holding another view type
        // makes the cast throw ClassCastException.
        super(null, view, (AppCompatImageView) views[4], (FrameLayout) views[2], (ViewPager2) views[3]);
        this.icon.setTag(null);
        this.container.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        // This root is the ConstraintLayout in slot 1, not the view passed in; its visibility
        // follows isLoading in executeBindings().
        this.root = (ConstraintLayout) views[1];
        this.root.setTag(null);
        this.labelView = (AppCompatTextView) views[5];
        this.labelView.setTag(null);
        this.pager.setTag(null);
        setRootTag(view);
        // The callback must exist before invalidateAll(), which sets bit 0x40, the only bit that
        // attaches it to icon.
        callback = new ClickListener(this, 0x1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit, and every group mask in executeBindings() includes it.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ViewPagerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(ViewPagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every group mask, so the next pass reads all five fields of the new
            // model. The icon's click listener is left as it is, because attaching it needs 0x40.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object listener, int localFieldId) {
        // index is the slot given to updateRegistration() in executeBindings(): slot 0 is
        // isFullscreen, 1 isLoading, 2 isError, 3 pageLabel and 4 controlsVisible, mapped to bits
        // 0x1, 0x2, 0x4, 0x8 and 0x10 in that order. Only localFieldId 0 marks a bit; anything
        // else returns false.
        switch (index) {
            case 0x0:
            return setFirstFlag(localFieldId);
            case 0x1:
            return setSelected(localFieldId);
            case 0x2:
            return setThirdFlag(localFieldId);
            case 0x3:
            return setSecondFlag(localFieldId);
            case 0x4:
            if (localFieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
            default:
            return false;
        }
    }

    public final boolean setSelected(int _v) {
        // Slot 1, isLoading: bit 0x2 reruns only the group under mask 0x62, the loading view's
        // visibility.
        if (_v == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean setFirstFlag(int _v) {
        // Slot 0, isFullscreen: bit 0x1 reruns the container and pager group, mask 0x61.
        if (_v == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean setSecondFlag(int _v) {
        // Slot 3, pageLabel: bit 0x8 reruns the label text, mask 0x68.
        if (_v == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean setThirdFlag(int _v) {
        // Slot 2, isError: bit 0x4 reruns the label visibility, mask 0x64.
        if (_v == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void onClick(int index) {
        // localize variables for thread safety
        ViewPagerViewModel model = viewModel;
            // The click id is not checked, so any id routed here posts FinishActivity; with no
            // view model the tap does nothing.
            if (model != null) {
                model.pageChangeEvents.setValue("FinishActivity");

            }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set by a field change during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables for thread safety
        ViewPagerViewModel model = viewModel;
        int errorVisibility = 0;
        int pagerVisibility = 0;
        int containerVisibility = 0;
        int loadingVisibility = 0;
        int controlsVisibility = 0;
        String labelString = null;
        // 0x7f is the union of all group masks. Example: after setViewModel(null) the flags are
        // 0x20, so every group runs with null fields and false booleans. As a result pager, the
        // loading view, labelView and icon become GONE, container becomes VISIBLE and the label
        // text becomes null.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean fullscreen = null;
                if (model != null) {
                    fullscreen = model.isFullscreen;
                }
                // updateRegistration() receives the same index that onFieldChange() maps to this
                // field's bit: 0 to 0x1.
                updateRegistration(0x0, fullscreen);
                boolean isFullscreen = false;
                if (fullscreen != null) {
                    isFullscreen = fullscreen.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (isFullscreen) {
                        dirtyFlags |= 0x1400L;
                    } else {
                        dirtyFlags |= 0xa00L;
                    }
                }
                // Fullscreen shows the pager and hides the container, and otherwise the reverse,
                // so exactly one of the two is visible.
                if (isFullscreen) {
                    pagerVisibility = 0;
                } else {
                    pagerVisibility = 8;
                }
                if (isFullscreen) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean loading = null;
                if (model != null) {
                    loading = model.isLoading;
                }
                updateRegistration(0x1, loading);
                boolean isLoading = false;
                if (loading != null) {
                    isLoading = loading.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (isLoading) {
                    loadingVisibility = 0;
                } else {
                    loadingVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean error = null;
                if (model != null) {
                    error = model.isError;
                }
                updateRegistration(0x2, error);
                boolean isError = false;
                if (error != null) {
                    isError = error.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (isError) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (isError) {
                    errorVisibility = 0;
                } else {
                    errorVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField<String> label = null;
                if (model != null) {
                    label = model.pageLabel;
                }
                updateRegistration(0x3, label);
                // A null field leaves labelString null, and that null is then written as the text.
                if (label != null) {
                    labelString = label.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean controls = null;
                if (model != null) {
                    controls = model.controlsVisible;
                }
                updateRegistration(0x4, controls);
                boolean areControlsVisible = false;
                if (controls != null) {
                    areControlsVisible = controls.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (areControlsVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (areControlsVisible) {
                    controlsVisibility = 0;
                } else {
                    controlsVisibility = 8;
                }
            }
        }
        // Only a full rebind attaches the listener; a new view model keeps the one already set.
        if ((0x40L & dirtyFlags) != 0) {
        this.icon.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x70L) != 0) {
        this.icon.setVisibility(controlsVisibility);
        }

        if ((dirtyFlags & 0x61L) != 0) {
        this.container.setVisibility(containerVisibility);
        this.pager.setVisibility(pagerVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
        this.root.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.labelView, labelString);
        }
        // labelView's text follows pageLabel but its visibility follows isError, so a label
        // without an error stays hidden.
        if ((dirtyFlags & 0x64L) != 0) {
        this.labelView.setVisibility(errorVisibility);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x40.
     */
    public long dirtyFlags = -0x1L;

    public final AppCompatTextView labelView;
    /**
     * Created with id 0x1, though onClick() does not look at the id.
     */
    public final ClickListener callback;
    public final ConstraintLayout root;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362221, 0x6);
        sViewIds.put(2131362740, 0x7);

    }
}
