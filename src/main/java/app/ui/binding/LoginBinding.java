package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no observed fields. It keeps a single dirty bit, 0x1, which invalidateAll() sets
 * and executeBindings() clears.
 */
public final class LoginBinding extends LoginBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public LoginBinding(View root, int index, Object bindings) {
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
            // Same lock as invalidateAll() and executeBindings(), which write dirtyFlags.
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
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362215, 1);
        sViewIds.put(2131362736, 2);
        sViewIds.put(2131362738, 3);
        sViewIds.put(2131361998, 4);
        sViewIds.put(2131362219, 5);
    }
}
