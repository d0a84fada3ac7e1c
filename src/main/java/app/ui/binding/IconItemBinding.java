package app.ui.binding;

import android.view.View;

import app.viewmodel.InputViewModel;

/**
 * ShowIconsItemBindingImpl passes 2 here, for the local field ids 0 and 1 that its onFieldChange() handles.
 */
public abstract class IconItemBinding extends androidx.databinding.ViewDataBinding
{
    public static final int NONE;
    protected InputViewModel viewModel;

    static {
        NONE = 0;
    }

    public IconItemBinding(final View root, final int localFieldCount, final Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public InputViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(InputViewModel viewModel);
}
