package app.ui.binding;

import android.view.View;

/**
 * A pass-through base. HomeToolbarBinding, layout_copy_link, extends it, and ShareToolbarBinding
 * casts include slot 8 to it.
 */
public abstract class DataBindingBase extends androidx.databinding.ViewDataBinding {
    public DataBindingBase(View root, int index, Object bindings) {
        super(bindings, root, index);
    }
}
