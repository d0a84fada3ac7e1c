package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for a layout with no observed fields. Only bit 0x1 of dirtyFlags is ever set, and
 * onFieldChange() returns false for every field index.
 */
public final class HomeToolbarBinding extends DataBindingBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public HomeToolbarBinding(View root, int index, Object bindings) {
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public long dirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // Indexes belong to each layout: id 2131362212 is 7 here but 2 in SettingsToolbarBinding
        // and DrawerContentBinding.
        sViewIds.put(2131362211, 1);
        sViewIds.put(2131362213, 2);
        sViewIds.put(2131362214, 3);
        sViewIds.put(2131362733, 4);
        sViewIds.put(2131361996, 5);
        sViewIds.put(2131362228, 6);
        sViewIds.put(2131362212, 7);
    }
}
