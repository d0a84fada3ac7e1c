package app.ui.binding;

import android.view.View;

/**
 * A pass-through base. ShareToolbarBinding casts include slot 4, layout_share_with, to this type.
 */
public abstract class DrawerContentBase extends b0.j {
    public DrawerContentBase(View root, int index, Object bindings) {
        super(root, index, bindings);
    }
}
