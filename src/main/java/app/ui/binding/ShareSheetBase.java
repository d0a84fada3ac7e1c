package app.ui.binding;

import android.view.View;

/**
 * A pass-through base. ShareToolbarBinding casts include slot 6, layout_share_list, to this type.
 */
public abstract class ShareSheetBase extends b0.j {
    public ShareSheetBase(View root, int index, Object bindings) {
        super(root, index, bindings);
    }
}
