package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

/**
 * Receives its views already resolved through the constructor instead of building them from
 * sViewIds itself. onFieldChange() returns false for every index.
 */
public final class MainActivityBinding extends MainActivityBase {
    // view ids of the layout mapped to their binding index
    public static final SparseIntArray sViewIds;

    public MainActivityBinding(androidx.databinding.DataBindingComponent _appComponent, View root, BottomNavigationView bottomNav, DrawerLayout drawer, NavigationView navView, MaterialToolbar toolbar, ViewPager2 pager) {
        super(_appComponent, root, bottomNav, drawer, navView, toolbar, pager);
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
        sViewIds.put(2131361883, 1);
        // Id 2131362717 is index 2 here but 0xA in ShareToolbarBinding, because each layout has its
        // own map.
        sViewIds.put(2131362717, 2);
        sViewIds.put(2131362735, 3);
        sViewIds.put(2131362756, 4);
        sViewIds.put(2131361925, 5);
        sViewIds.put(2131362031, 6);

    }
}
