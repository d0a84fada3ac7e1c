/*
 * Abstract data-binding base for a row of one text input and three image views. It passes the
 * binding component and root to ViewDataBinding. The getters read viewModel and adapter, while a
 * generated subclass supplies the setters that store them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.download.list.DownloadAdapter;
import app.viewmodel.DownloadViewModel;

/**
 * The four views are fixed at construction; viewModel and adapter start null and are set through
 * the subclass's setters.
 */
public abstract class EditableItemBinding extends androidx.databinding.ViewDataBinding
{
    public static final int NONE;
    public final AppCompatImageView leadingIcon;
    public final AppCompatImageView trailingIcon;
    public final AppCompatEditText input;
    public final AppCompatImageView actionIcon;
    protected DownloadViewModel viewModel;
    protected DownloadAdapter adapter;

    static {
        NONE = 0;
    }

    public EditableItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final AppCompatImageView leadingIcon, final AppCompatImageView trailingIcon, final AppCompatEditText input, final AppCompatImageView actionIcon) {
        // 5 sizes the table of local observable slots, so a subclass can register observables only
        // under ids 0 to 4 through updateRegistration().
        super(bindingComponent, root, 5);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.input = input;
        this.actionIcon = actionIcon;
    }

    public DownloadViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(DownloadViewModel viewModel);

    public DownloadAdapter getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(DownloadAdapter adapter);
}
