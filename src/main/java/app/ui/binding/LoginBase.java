package app.ui.binding;

import android.view.View;

/**
 * A pass-through base. ShareToolbarBinding casts two include slots, 3 and 7, to this type.
 */
public abstract class LoginBase extends androidx.databinding.ViewDataBinding {
    public LoginBase(View root, int index, Object bindings) {
        super(bindings, root, index);
    }
}
