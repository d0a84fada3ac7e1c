package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.download.list.DownloadAdapter;
import app.viewmodel.DownloadViewModel;

/**
 * The four views are fixed at construction; viewModel and callback start null and are not set
 * anywhere in this class.
 */
public abstract class EditableItemBinding extends b0.j
{
    public static final int NONE;
    public final AppCompatImageView leadingIcon;
    public final AppCompatImageView trailingIcon;
    public final AppCompatEditText input;
    public final AppCompatImageView actionIcon;
    public DownloadViewModel viewModel;
    public DownloadAdapter callback;

    static {
        NONE = 0;
    }

    public EditableItemBinding(final b0.d_2 bindingComponent, final View root, final AppCompatImageView leadingIcon, final AppCompatImageView trailingIcon, final AppCompatEditText input, final AppCompatImageView actionIcon) {
        super(root, 5, bindingComponent);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.input = input;
        this.actionIcon = actionIcon;
    }
}
