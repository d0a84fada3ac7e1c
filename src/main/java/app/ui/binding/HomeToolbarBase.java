package app.ui.binding;

import android.view.View;

/**
 * Adds nothing to b0.j and passes root, index and bindings straight through.
 */
public abstract class HomeToolbarBase extends b0.j {
    public HomeToolbarBase(View root, int index, Object bindings) {
        super(root, index, bindings);
    }
}
