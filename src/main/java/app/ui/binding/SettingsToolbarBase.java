package app.ui.binding;

import android.view.View;

/**
 * A pass-through base for b0.j. ProfileBinding extends it, and ShareToolbarBinding casts include
 * slot 9 to it.
 */
public abstract class SettingsToolbarBase extends b0.j {
    public SettingsToolbarBase(View root, int index, Object bindings) {
        super(root, index, bindings);
    }
}
