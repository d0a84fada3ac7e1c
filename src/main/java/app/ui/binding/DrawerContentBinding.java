package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * No fields are observed. dirtyFlags holds only bit 0x1, set by i(), until e() clears it.
 */
public final class DrawerContentBinding extends DrawerContentBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public DrawerContentBinding(View root, int index, Object bindings) {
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
        // Same six ids as SettingsToolbarBinding, with the same indexes 1 to 6.
        sViewIds.put(2131362211, 1);
        sViewIds.put(2131362212, 2);
        sViewIds.put(2131362213, 3);
        sViewIds.put(2131362733, 4);
        sViewIds.put(2131361996, 5);
        sViewIds.put(2131362228, 6);
    }
}
