package app.ui.binding;

import android.view.View;

/**
 * A pass-through base for ViewDataBinding. ProfileBinding extends it, and ShareToolbarBinding casts include
 * slot 9 to it.
 */
public abstract class SettingsToolbarBase extends androidx.databinding.ViewDataBinding {
    public SettingsToolbarBase(View root, int index, Object bindings) {
        super(bindings, root, index);
    }
}
