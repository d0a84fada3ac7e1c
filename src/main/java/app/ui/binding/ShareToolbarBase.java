package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ShareToolbarBase extends b0.j {

    public final MaterialToolbar toolbar;

    /**
     * Passes 0 as the index. ShareToolbarBinding supplies null for appComponent.
     */
    public ShareToolbarBase(androidx.databinding.DataBindingComponent appComponent, View root, MaterialToolbar toolbar) {
        super(root, 0, appComponent);
        this.toolbar = toolbar;
    }
}
