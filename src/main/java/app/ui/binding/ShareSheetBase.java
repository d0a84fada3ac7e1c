package app.ui.binding;

import android.view.View;

/**
 * A pass-through base. ShareToolbarBinding casts include slot 6, layout_share_list, to this type.
 */
public abstract class ShareSheetBase extends androidx.databinding.ViewDataBinding {
    public ShareSheetBase(View root, int index, Object bindings) {
        super(bindings, root, index);
    }
}
