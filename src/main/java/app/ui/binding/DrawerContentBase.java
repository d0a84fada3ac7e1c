package app.ui.binding;

import android.view.View;

/**
 * A pass-through base. ShareToolbarBinding casts include slot 4, layout_share_with, to this type.
 */
public abstract class DrawerContentBase extends androidx.databinding.ViewDataBinding {
    public DrawerContentBase(View root, int index, Object bindings) {
        super(bindings, root, index);
    }
}
