package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds no observed fields. onFieldChange() returns false for every index, so only
 * invalidateAll() marks this binding dirty.
 */
public final class ProfileBinding extends SettingsToolbarBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public ProfileBinding(View root, int index, Object bindings) {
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
        // Updates no views. It only resets the flags that invalidateAll() set to 0x1.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(2131362235, 1);
        sViewIds.put(2131362220, 2);
        sViewIds.put(2131362051, 3);
        sViewIds.put(2131361941, 4);
        sViewIds.put(2131361940, 5);
    }
}
