/*
 * Fulfils the data-binding contract for a layout with no variables. invalidateAll() sets the
 * single dirty bit and schedules a rebind, hasPendingBindings() reads that bit under the same
 * lock, and executeBindings() clears it without writing any view. Constructor arguments pass
 * unchanged through ShareSheetBase.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * No fields are observed, so onFieldChange() returns false and only invalidateAll() marks this
 * binding dirty.
 */
public final class ShareSheetBinding extends ShareSheetBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public ShareSheetBinding(View root, int index, Object bindings) {
        super(root, index, bindings);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything, so callers always see the variable as
        // handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object listener, int localFieldId) {
        switch (index) {
            default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public long dirtyFlags;

    static {
        // Maps seven view ids of the layout to binding slots 1 to 7.
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362743, 1);
        sViewIds.put(2131362212, 2);
        sViewIds.put(2131362213, 3);
        sViewIds.put(2131362214, 4);
        sViewIds.put(2131362734, 5);
        sViewIds.put(2131361996, 6);
        sViewIds.put(2131362228, 7);
    }
}
