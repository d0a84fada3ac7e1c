package app.ui.binding;

import android.view.View;

/**
 * Adds nothing to ViewDataBinding and passes root, index and bindings straight through.
 */
public abstract class HomeToolbarBase extends androidx.databinding.ViewDataBinding {
    public HomeToolbarBase(View root, int index, Object bindings) {
        super(bindings, root, index);
    }
}
