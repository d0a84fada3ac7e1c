/*
 * Abstract data-binding base for video playback controls. It keeps the icon, Material Slider,
 * label and VideoView passed in by VideoControlBindingImpl, and the PlayerViewModel that subclass
 * reads when it rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

import app.viewmodel.PlayerViewModel;

/**
 * Passes 6 as the local field count, matching ids 0 to 5 handled by VideoControlBindingImpl.onFieldChange().
 * The VideoView is held alongside the controls, and viewModel starts null.
 */
public abstract class VideoControlBinding extends androidx.databinding.ViewDataBinding
{
    public static final int NONE;
    public final AppCompatImageView icon;
    public final Slider slider;
    public final AppCompatTextView label;
    public final VideoView video;
    protected PlayerViewModel viewModel;

    static {
        NONE = 0;
    }

    public VideoControlBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final AppCompatImageView icon, final Slider slider, final AppCompatTextView label, final VideoView video) {
        super(bindingComponent, root, 6);
        this.icon = icon;
        this.slider = slider;
        this.label = label;
        this.video = video;
    }

    public PlayerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The implementation sets bit 0x40 and requests a rebind, so the next pass registers the new
     * model's observables.
     */
    public abstract void setViewModel(PlayerViewModel viewModel);
}
