/*
 * Binds a PlayerViewModel to video controls: a play/pause icon, a seek Slider, a time label, an
 * inner layout and a clickable container, alongside a VideoView. Six observables (isBuffering,
 * speed, isFavorite, currentTime, progress and isMuted) are registered as local fields 0 to 5, and
 * each change sets its own bit. executeBindings() then reapplies only the matching views; every
 * group mask is that bit plus 0x40 (new model) and 0x80 (full rebind). In onClick(), the icon
 * flips isMuted and posts "PauseVideo" or "StartVideo" on seekEvent. The container posts an event
 * and flips isFavorite unless buffering.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;

import com.google.android.material.slider.Slider;

import app.viewmodel.PlayerViewModel;
import tiktok.downloader.nowatermark.save.video.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VideoControlBindingImpl extends VideoControlBinding implements ClickHandler
{
    /**
     * Three view ids map to slots 5, 6 and 7; slots 0 to 4 are filled from binding tags.
     */
    public static final SparseIntArray viewIdMap;
    public final RelativeLayout container;
    public final ConstraintLayout layout;
    public final ClickListener endClickListener;
    public final ClickListener startClickListener;
    /**
     * Bits 0x1 to 0x20 mark changes of isBuffering, speed, isFavorite, currentTime, progress and
     * isMuted; 0x40 a new model; 0x80 a full rebind. Bits 0x100 to 0x2000 appear only on the local
     * copy in executeBindings().
     */
    public long dirtyFlags;
    
    static {
        (viewIdMap = new SparseIntArray()).put(2131362754, 5);
        VideoControlBindingImpl.viewIdMap.put(2131362221, 6);
        VideoControlBindingImpl.viewIdMap.put(2131362740, 7);
    }
    
    public VideoControlBindingImpl(final View root) {
        // Slots 1, 2, 3 and 5 become icon, slider, label and video in the base class.
        this(root, mapBindings(null, root, 8, null, VideoControlBindingImpl.viewIdMap));
    }

    // The views are mapped before the superclass is constructed
    private VideoControlBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (AppCompatImageView)bindings[1], (Slider)bindings[2], (AppCompatTextView)bindings[3], (VideoView)bindings[5]);
        // invalidateAll() at the end of the constructor replaces this with 0x80.
        this.dirtyFlags = -1L;
        final AppCompatImageView icon1 = (AppCompatImageView)bindings[6];
        final AppCompatTextView title = (AppCompatTextView)bindings[7];
        // Clears binding tags; the VideoView came from the id map, so its tag is not touched.
        this.icon.setTag(null);
        (this.container = (RelativeLayout)bindings[0]).setTag(null);
        (this.layout = (ConstraintLayout)bindings[4]).setTag(null);
        this.slider.setTag(null);
        this.label.setTag(null);
        this.setRootTag(root);
        // Id 1 goes to the container and id 2 to the icon; onClick dispatches on these ids.
        this.endClickListener = new ClickListener(this, 1);
        this.startClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Sets only 0x80, which every group mask in executeBindings() includes, so one pass rebinds all six values
     * and attaches both listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during this pass start another
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PlayerViewModel viewModel = this.viewModel;
        float duration = 0.0f;
        String currentTime = null;
        int visibility = 0;
        int bufferingVisibility = 0;
        float progress = 0.0f;
        boolean isPlayingValue = false;
        // Example: isBuffering.set(true) sets only 0x1; of the masks only 0xC1 matches, so
        // bufferingVisibility becomes 0 and layout is the only view updated.
        if ((0xFFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                ObservableBoolean isBuffering = null;
                if (viewModel != null) {
                    isBuffering = viewModel.isBuffering;
                }
                // Registering on the current model each pass moves the listener; a null model
                // registers null, dropping the earlier one.
                this.updateRegistration(0, isBuffering);
                final boolean isBufferingValue = (isBuffering != null) ? isBuffering.get() : false;
                if ((dirtyFlags & 0xC1L) != 0x0L) {
                    dirtyFlags |= (isBufferingValue ? 512L : 256L);
                }
                // True shows layout (0, View.VISIBLE); false or a missing model hides it (8,
                // View.GONE).
                bufferingVisibility = (isBufferingValue ? 0 : 8);
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                ObservableFloat durationValue = null;
                if (viewModel != null) {
                    durationValue = viewModel.speed;
                }
                this.updateRegistration(1, durationValue);
                if (durationValue != null) {
                    // speed's value becomes the slider's upper bound through setValueTo().
                    duration = durationValue.get();
                }
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                ObservableBoolean controlsVisible = null;
                if (viewModel != null) {
                    controlsVisible = viewModel.isFavorite;
                }
                this.updateRegistration(2, controlsVisible);
                final boolean visibleValue = (controlsVisible != null) ? controlsVisible.get() : false;
                if ((dirtyFlags & 0xC4L) != 0x0L) {
                    dirtyFlags |= (visibleValue ? 8192L : 4096L);
                }
                // isFavorite drives the visibility of icon, slider and label together.
                visibility = (visibleValue ? 0 : 8);
            }
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                androidx.databinding.ObservableField<String> currentTimeText = null;
                if (viewModel != null) {
                    currentTimeText = viewModel.currentTime;
                }
                this.updateRegistration(3, currentTimeText);
                if (currentTimeText != null) {
                    currentTime = currentTimeText.get();
                }
            }
            if ((dirtyFlags & 0xD0L) != 0x0L) {
                ObservableFloat progressValue = null;
                if (viewModel != null) {
                    progressValue = viewModel.progress;
                }
                this.updateRegistration(4, progressValue);
                if (progressValue != null) {
                    progress = progressValue.get();
                }
            }
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                ObservableBoolean isPlaying = null;
                if (viewModel != null) {
                    isPlaying = viewModel.isMuted;
                }
                this.updateRegistration(5, isPlaying);
                if (isPlaying != null) {
                    isPlayingValue = isPlaying.get();
                }
                // The branch bit records the state for the icon choice: 0x800 when true, 0x400
                // when false.
                if ((dirtyFlags & 0xE0L) != 0x0L) {
                    if (isPlayingValue) {
                        dirtyFlags |= 2048L;
                    }
                    else {
                        dirtyFlags |= 1024L;
                    }
                }
            }
        }
        // Both candidates come from the branch bits; e.g. isMuted true sets 0x800, so pauseIcon
        // holds the second drawable and replaces playPauseIcon below.
        int playPauseIcon = (dirtyFlags & 0x400L) != 0x0L ? 2131231108 : 0;
        final int pauseIcon = (dirtyFlags & 0x800L) != 0x0L ? 2131231107 : 0;
        final long playingFlags = 0xE0L & dirtyFlags;
        if (playingFlags != 0x0L) {
            if (isPlayingValue) {
                playPauseIcon = pauseIcon;
            }
        }
        else {
            // With isMuted not reread the icon is not touched below, so this 0 is never applied.
            playPauseIcon = 0;
        }
        // Listeners are attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            this.icon.setOnClickListener((View.OnClickListener)this.startClickListener);
            this.container.setOnClickListener((View.OnClickListener)this.endClickListener);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            this.icon.setVisibility(visibility);
            this.slider.setVisibility(visibility);
            this.label.setVisibility(visibility);
        }
        if (playingFlags != 0x0L) {
            this.icon.setImageResource(playPauseIcon);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            this.layout.setVisibility(bufferingVisibility);
        }
        // progress sets the slider position, only when its group is dirty.
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            this.slider.setValue(progress);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            this.slider.setValueTo(duration);
        }
        // TextViewBindingAdapter leaves the label alone when the text has not changed.
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, currentTime);
        }
    }
    
    @Override
    public final void onClick(final int sourceId) {
        dispatch: {
            // Source 2 is the icon and 1 the container; other ids do nothing.
            if (sourceId != 1) {
                if (sourceId != 2) {
                    break dispatch;
                }
                final PlayerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final ObservableBoolean isPlaying = viewModel.isMuted;
                    final boolean isPlayingValue = isPlaying.get();
                    final androidx.lifecycle.MutableLiveData playerEvents = viewModel.seekEvent;
                    // Flipping isMuted also fires onFieldChange() case 5, so the icon image
                    // follows on the next pass.
                    if (isPlayingValue) {
                        isPlaying.set(false);
                        playerEvents.setValue("PauseVideo");
                    }
                    else {
                        isPlaying.set(true);
                        playerEvents.setValue("StartVideo");
                    }
                }
            }
            else {
                final PlayerViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // Posted on every container tap, before the buffering check.
                    viewModel2.seekEvent.setValue("HandleShowIcons");
                    // While buffering, isFavorite stays unchanged; otherwise it toggles, and the
                    // control visibility follows through onFieldChange() case 2.
                    if (!viewModel2.isBuffering.get()) {
                        final ObservableBoolean controlsVisible = viewModel2.isFavorite;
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
            setViewModel((PlayerViewModel) variable);
        } else {
            // Any other variable id returns false so the caller knows it was not handled.
            return false;
        }
        return true;
    }

    public void setViewModel(PlayerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every group mask, so the next pass rereads all six values from the new
            // model without attaching the listeners again.
            this.dirtyFlags |= 0x40L;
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
                final ObservableBoolean isBuffering = (ObservableBoolean)object;
                return this.onBufferingChanged(fieldId);
            }
            case 1: {
                final ObservableFloat duration = (ObservableFloat)object;
                return this.onDurationChanged(fieldId);
            }
            case 2: {
                final ObservableBoolean controlsVisible = (ObservableBoolean)object;
                return this.onControlsVisibleChanged(fieldId);
            }
            case 3: {
                final androidx.databinding.ObservableField<String> currentTime = (androidx.databinding.ObservableField<String>)object;
                return this.onLabelChanged(fieldId);
            }
            case 4: {
                final ObservableFloat progress = (ObservableFloat)object;
                return this.onProgressChanged(fieldId);
            }
            case 5: {
                final ObservableBoolean isPlaying = (ObservableBoolean)object;
                // isMuted is handled inline; any other field id returns false and requests no
                // rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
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
     * Bit 0x1 reaches only the layout visibility.
     */
    public final boolean onBufferingChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onControlsVisibleChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    public final boolean onProgressChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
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
    
    /**
     * Local field 3 is currentTime; bit 0x8 reaches only the label text.
     */
    public final boolean onLabelChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
