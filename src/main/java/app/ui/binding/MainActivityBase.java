/*
 * Stores five views that a subclass resolves and passes in: bottom navigation, drawer, navigation
 * view, toolbar and pager. The fields are final and set once in the constructor, and 0 tells
 * ViewDataBinding that no observable slots are used.
 */
package app.ui.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainActivityBase extends androidx.databinding.ViewDataBinding {
    public final BottomNavigationView bottomNav;
    public final DrawerLayout drawer;
    public final NavigationView navView;
    public final MaterialToolbar toolbar;
    public final ViewPager2 pager;

    public MainActivityBase(androidx.databinding.DataBindingComponent appComponent, View root, BottomNavigationView bottomNav, DrawerLayout drawer, NavigationView navView, MaterialToolbar toolbar, ViewPager2 pager) {
        super(appComponent, root, 0);
        this.bottomNav = bottomNav;
        this.drawer = drawer;
        this.navView = navView;
        this.toolbar = toolbar;
        this.pager = pager;
    }
}
