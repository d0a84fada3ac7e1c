package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Extends HomeToolbarBase, not SettingsToolbarBase. No fields are observed, so onFieldChange() returns false
 * for any index.
 */
public final class SettingsToolbarBinding extends HomeToolbarBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public SettingsToolbarBinding(View root, int index, Object bindings) {
        super(root, index, bindings);
    }

    @Override
    public final void invalidateAll() {
        // Sets bit 0x1 before requestRebind(), so hasPendingBindings() reports true until
        // executeBindings() clears the flags.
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
        sViewIds.put(2131362211, 1);
        sViewIds.put(2131362212, 2);
        sViewIds.put(2131362213, 3);
        sViewIds.put(2131362733, 4);
        sViewIds.put(2131361996, 5);
        sViewIds.put(2131362228, 6);
    }
}
