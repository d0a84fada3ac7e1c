package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds no observed fields. l() returns false for every index, so only i() marks this binding
 * dirty.
 */
public final class ProfileBinding extends SettingsToolbarBase {

    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public ProfileBinding(View root, int index, Object bindings) {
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
        // e() updates no views. It only resets the flags that i() set to 0x1.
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
