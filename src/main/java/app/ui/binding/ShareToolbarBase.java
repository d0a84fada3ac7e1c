/*
 * Holds the toolbar view resolved by its subclass; the final field is set once in the constructor,
 * and the class adds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ShareToolbarBase extends androidx.databinding.ViewDataBinding {

    public final MaterialToolbar toolbar;

    /**
     * Passes 0 as the index. ShareToolbarBinding supplies null for appComponent.
     */
    public ShareToolbarBase(androidx.databinding.DataBindingComponent appComponent, View root, MaterialToolbar toolbar) {
        super(appComponent, root, 0);
        this.toolbar = toolbar;
    }
}
