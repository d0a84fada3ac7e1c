/*
 * Binds an AudioPlayerViewModel to a playback row with a play/pause icon, a seek Slider, a time
 * label, a second image, an inner layout and a clickable container. Seven observables are
 * registered as local fields 0 to 6, and a change to any of them sets its own bit in dirtyFlags.
 * executeBindings() then reapplies only the views whose group mask matches; each mask is the
 * field's bit plus 0x80 (new model) and 0x100 (full rebind). In onClick(), the icon toggles
 * playback through the model. The container posts an event and flips soundEnabled, which returns
 * through onFieldChange() to change the control visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;

import com.google.android.material.slider.Slider;

import app.viewmodel.AudioPlayerViewModel;
import tiktok.downloader.nowatermark.save.video.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SliderControlBindingImpl extends SliderItemBinding implements ClickHandler
{
    /**
     * Two view ids map to slots 6 and 7; slots 0 to 5 are filled from binding tags.
     */
    public static final SparseIntArray viewIdMap;
    public final RelativeLayout container;
    public final AppCompatImageView icon2;
    public final ConstraintLayout layout;
    public final ClickListener startClickListener;
    public final ClickListener endClickListener;
    /**
     * Bits 0x1 to 0x40 mark changes of isLoading, duration, titleText, soundEnabled, positionText,
     * progress and isPlaying (local fields 0 to 6); 0x80 marks a new model and 0x100 a full
     * rebind. Bits from 0x200 up are set only on the local copy inside executeBindings().
     */
    public long dirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(2131362221, 6);
        SliderControlBindingImpl.viewIdMap.put(2131362740, 7);
    }
    
    public SliderControlBindingImpl(final View root) {
        // Of the 8 slots, 2, 3 and 4 become icon, slider and label in the base class.
        this(root, mapBindings(null, root, 8, null, SliderControlBindingImpl.viewIdMap));
    }

    // The views are mapped before the superclass is constructed
    private SliderControlBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (AppCompatImageView)bindings[2], (Slider)bindings[3], (AppCompatTextView)bindings[4]);
        // invalidateAll() at the end of the constructor replaces this with 0x100.
        this.dirtyFlags = -1L;
        final AppCompatImageView icon1 = (AppCompatImageView)bindings[6];
        final AppCompatTextView title = (AppCompatTextView)bindings[7];
        // setTag(null) clears the binding tag each view carried for mapBindings.
        this.icon.setTag(null);
        (this.container = (RelativeLayout)bindings[0]).setTag(null);
        (this.icon2 = (AppCompatImageView)bindings[1]).setTag(null);
        (this.layout = (ConstraintLayout)bindings[5]).setTag(null);
        this.slider.setTag(null);
        this.label.setTag(null);
        // Stores this binding as the root view's tag.
        this.setRootTag(root);
        // Id 2 is attached to the icon and id 1 to the container; onClick dispatches on these
        // ids, so swapping them swaps the two actions.
        this.startClickListener = new ClickListener(this, 2);
        this.endClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Sets only 0x100, which every group mask in executeBindings() includes, so one pass rebinds all seven
     * values and attaches both listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a change made during this pass start
            // another pass rather than vanish.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AudioPlayerViewModel viewModel = this.viewModel;
        String iconValue = null;
        int controlsVisibility = 0;
        String currentDuration = null;
        float duration = 0.0f;
        float progress = 0.0f;
        int loadingVisibility = 0;
        boolean isPlayingValue = false;
        // Example: isPlaying.set(true) sets only 0x40; of the group masks only 0x1C0 matches it,
        // so only isPlaying is reread and the icon image is the only view changed below.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x181L) != 0x0L) {
                ObservableBoolean isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                // Each group registers its observable on the current model; a null model registers
                // null, which removes the earlier listener.
                this.updateRegistration(0, isLoading);
                final boolean isLoadingValue = (isLoading != null) ? isLoading.get() : false;
                if ((dirtyFlags & 0x181L) != 0x0L) {
                    dirtyFlags |= (isLoadingValue ? 1024L : 512L);
                }
                // True gives 0 (View.VISIBLE) and false or a missing model gives 8 (View.GONE),
                // applied to layout.
                loadingVisibility = (isLoadingValue ? 0 : 8);
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                ObservableFloat durationValue = null;
                if (viewModel != null) {
                    durationValue = viewModel.duration;
                }
                this.updateRegistration(1, durationValue);
                if (durationValue != null) {
                    duration = durationValue.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                androidx.databinding.ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.titleText;
                }
                this.updateRegistration(2, title);
                if (title != null) {
                    // titleText's string is what goes to LibraryHelpers.loadImage for icon2.
                    iconValue = title.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                ObservableBoolean controlsVisible = null;
                if (viewModel != null) {
                    controlsVisible = viewModel.soundEnabled;
                }
                this.updateRegistration(3, controlsVisible);
                final boolean controlsVisibleValue = (controlsVisible != null) ? controlsVisible.get() : false;
                if ((dirtyFlags & 0x188L) != 0x0L) {
                    dirtyFlags |= (controlsVisibleValue ? 16384L : 8192L);
                }
                // soundEnabled drives the visibility of icon, slider and label together.
                controlsVisibility = (controlsVisibleValue ? 0 : 8);
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                androidx.databinding.ObservableField<String> currentTime = null;
                if (viewModel != null) {
                    currentTime = viewModel.positionText;
                }
                this.updateRegistration(4, currentTime);
                if (currentTime != null) {
                    currentDuration = currentTime.get();
                }
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                ObservableFloat currentTimeSeconds = null;
                if (viewModel != null) {
                    currentTimeSeconds = viewModel.progress;
                }
                this.updateRegistration(5, currentTimeSeconds);
                if (currentTimeSeconds != null) {
                    progress = currentTimeSeconds.get();
                }
            }
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                ObservableBoolean isPlaying = null;
                if (viewModel != null) {
                    isPlaying = viewModel.isPlaying;
                }
                this.updateRegistration(6, isPlaying);
                // A missing model or observable reads as not playing.
                isPlayingValue = (isPlaying != null) ? isPlaying.get() : false;
                if ((dirtyFlags & 0x1C0L) != 0x0L) {
                    if (isPlayingValue) {
                        dirtyFlags |= 4096L;
                    }
                    else {
                        dirtyFlags |= 2048L;
                    }
                }
            }
        }
        // A nonzero value means isPlaying was reread in this pass, so 0x800 or 0x1000 was just set
        // and one of the two drawables is chosen; for instance, isPlayingValue false sets 0x800
        // and picks the first.
        final long playingFlags = dirtyFlags & 0x1C0L;
        int playPauseIcon = 0;
        if (playingFlags != 0x0L) {
            if (!isPlayingValue) {
                if ((dirtyFlags & 0x800L) != 0x0L) {
                    playPauseIcon = 2131231108;
                }
            }
            else if ((dirtyFlags & 0x1000L) != 0x0L) {
                playPauseIcon = 2131231107;
            }
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0x0L) {
            this.icon.setOnClickListener((View.OnClickListener)this.startClickListener);
            this.container.setOnClickListener((View.OnClickListener)this.endClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0x0L) {
            this.icon.setVisibility(controlsVisibility);
            this.slider.setVisibility(controlsVisibility);
            this.label.setVisibility(controlsVisibility);
        }
        // Skipped when isPlaying was not reread, so the icon keeps its image instead of taking the
        // 0 left in playPauseIcon.
        if (playingFlags != 0x0L) {
            this.icon.setImageResource(playPauseIcon);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            com.bumptech.glide.LibraryHelpers.loadImage(this.icon2, iconValue);
        }
        if ((dirtyFlags & 0x181L) != 0x0L) {
            this.layout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1A0L) != 0x0L) {
            // The position comes from progress and the upper bound from duration, each applied
            // only when its own group is dirty.
            this.slider.setValue(progress);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            this.slider.setValueTo(duration);
        }
        if ((dirtyFlags & 0x190L) != 0x0L) {
            // TextViewBindingAdapter leaves the label alone when the text has not changed.
            TextViewBindingAdapter.setText(this.label, currentDuration);
        }
    }
    
    @Override
    public final void onClick(final int source) {
        // Source 2 is the icon and 1 the container; any other id falls through and does nothing.
        dispatch: {
            if (source != 1) {
                if (source != 2) {
                    break dispatch;
                }
                final AudioPlayerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final boolean isPlayingValue = viewModel.isPlaying.get();
                    // The current play state picks the call: playing calls pause(), anything else
                    // calls play().
                    if (isPlayingValue) {
                        viewModel.pause();
                    }
                    else {
                        viewModel.play();
                    }
                }
            }
            else {
                final AudioPlayerViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // The event is posted on every container tap, loading or not.
                    viewModel2.playbackEvents.setValue("HandleShowIcons");
                    // While loading, soundEnabled stays as it is; otherwise it flips, and that
                    // set() comes back through onFieldChange() case 3 to show or hide the
                    // controls.
                    if (!viewModel2.isLoading.get()) {
                        final ObservableBoolean controlsVisible = viewModel2.soundEnabled;
                        final boolean controlsVisibleValue = controlsVisible.get();
                        if (controlsVisibleValue) {
                            controlsVisible.set(false);
                            // Leaving the block here keeps set(true) below from undoing the
                            // change.
                            break dispatch;
                        }
                        controlsVisible.set(true);
                    }
                }
            }
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AudioPlayerViewModel) variable);
        } else {
            // Any other variable id returns false so the caller knows it was not handled.
            return false;
        }
        return true;
    }

    public void setViewModel(AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every group mask, so the next pass rereads all seven values and moves
            // their registrations to the new model; the listeners are not attached again because
            // 0x100 stays clear.
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the index given to updateRegistration(); fieldId 0 is what these
        // observables report from set().
        switch (localFieldId) {
            case 0: {
                final ObservableBoolean isLoading = (ObservableBoolean)object;
                return this.onLoadingChanged(fieldId);
            }
            case 1: {
                final ObservableFloat duration = (ObservableFloat)object;
                return this.onDurationChanged(fieldId);
            }
            case 2: {
                final androidx.databinding.ObservableField<String> title = (androidx.databinding.ObservableField<String>)object;
                return this.onTitleChanged(fieldId);
            }
            case 3: {
                final ObservableBoolean controlsVisible = (ObservableBoolean)object;
                return this.onControlsVisibleChanged(fieldId);
            }
            case 4: {
                final androidx.databinding.ObservableField<String> label = (androidx.databinding.ObservableField<String>)object;
                return this.onLabelChanged(fieldId);
            }
            case 5: {
                final ObservableFloat progress = (ObservableFloat)object;
                return this.onProgressChanged(fieldId);
            }
            case 6: {
                final ObservableBoolean isPlaying = (ObservableBoolean)object;
                // isPlaying is handled inline; any other field id ends at the return false below
                // and requests no rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }
    
    /**
     * Each handler below sets its field's bit and returns true so a rebind is requested; bit 0x4
     * reaches only the image load for icon2.
     */
    public final boolean onTitleChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onControlsVisibleChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onProgressChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onLabelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Bit 0x1 selects only the 0x181 group, which sets layout visibility.
     */
    public final boolean onLoadingChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Bit 0x2 reaches only slider.setValueTo().
     */
    public final boolean onDurationChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
