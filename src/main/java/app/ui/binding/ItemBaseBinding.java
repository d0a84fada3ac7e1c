/*
 * Base for the pager item binding. It keeps the icon, container and pager views that ItemBinding
 * resolves from its layout, and the ViewPagerViewModel that ItemBinding's setViewModel() stores.
 * getViewModel() returns that field, which is null until a model is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.ViewPagerViewModel;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;
    public final FrameLayout container;
    public final ViewPager2 pager;
    protected ViewPagerViewModel viewModel;

    public ItemBaseBinding(androidx.databinding.DataBindingComponent appComponent, View root, AppCompatImageView icon, FrameLayout container, ViewPager2 pager) {
        // 0x5 matches the five field indexes, 0 to 4, that ItemBinding.onFieldChange() handles.
        // viewModel is read in ItemBinding.executeBindings() and onClick.
        super(appComponent, root, 0x5);
        this.icon = icon;
        this.container = container;
        this.pager = pager;
    }

    public ViewPagerViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ViewPagerViewModel viewModel);
}
