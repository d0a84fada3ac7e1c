package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding's mapBindings, which is protected, for the app's DataBinderMapperImpl: it maps
 * the views of the layouts whose bindings it builds itself.
 */
public abstract class BoundViews extends ViewDataBinding {

    private BoundViews() {
        super(null, null, 0);
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
