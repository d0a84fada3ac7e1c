package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * No fields are observed, so l() returns false and only i() marks this binding dirty.
 */
public final class ShareSheetBinding extends ShareSheetBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public ShareSheetBinding(View root, int index, Object bindings) {
        super(root, index, bindings);
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean l(int index, int localFieldId, androidx.databinding.Observable listener) {
        switch (index) {
            default:
            return false;
        }
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Ids 2131362212 to 2131362214 map to 2 to 4 here but to 7, 2 and 3 in HomeToolbarBinding.
        sViewIds.put(2131362743, 1);
        sViewIds.put(2131362212, 2);
        sViewIds.put(2131362213, 3);
        sViewIds.put(2131362214, 4);
        sViewIds.put(2131362734, 5);
        sViewIds.put(2131361996, 6);
        sViewIds.put(2131362228, 7);
    }
}
