/*
 * Abstract data-binding base for an audio playback row. It holds the icon, Material Slider and
 * label views passed in at construction, plus the AudioPlayerViewModel that
 * SliderControlBindingImpl stores and reads in executeBindings().
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.slider.Slider;

import app.viewmodel.AudioPlayerViewModel;

/**
 * Passes 7 as the local field count, matching ids 0 to 6 handled by SliderControlBindingImpl.onFieldChange();
 * viewModel starts null until assigned.
 */
public abstract class SliderItemBinding extends androidx.databinding.ViewDataBinding
{
    public static final int NONE;
    public final AppCompatImageView icon;
    public final Slider slider;
    public final AppCompatTextView label;
    protected AudioPlayerViewModel viewModel;

    static {
        NONE = 0;
    }

    public SliderItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final AppCompatImageView icon, final Slider slider, final AppCompatTextView label) {
        super(bindingComponent, root, 7);
        this.icon = icon;
        this.slider = slider;
        this.label = label;
    }

    public AudioPlayerViewModel getViewModel() {
        return viewModel;
    }

    /**
     * SliderControlBindingImpl's override stores the model, sets bit 0x80 and requests a rebind.
     */
    public abstract void setViewModel(AudioPlayerViewModel viewModel);
}
