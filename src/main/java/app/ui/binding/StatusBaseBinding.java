/*
 * Stores the five views a subclass resolves and passes in, and keeps the ResultViewModel reference
 * that the subclass's setViewModel() implementation assigns. getViewModel() returns it and gives
 * null until it is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.viewmodel.ResultViewModel;

/**
 * Abstract base holding two containers, a label root, a spinner and a label, with a
 * ResultViewModel field.
 */
public abstract class StatusBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int sViewIds;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final RelativeLayout labelRoot;
    public final CircularProgressIndicator spinner;
    public final AppCompatTextView label;
    protected ResultViewModel viewModel;

    static {
        sViewIds = 0;
    }

    public StatusBaseBinding(androidx.databinding.DataBindingComponent appComponent, View root, FrameLayout leftContainer, FrameLayout rightContainer, RelativeLayout labelRoot, CircularProgressIndicator spinner, AppCompatTextView label) {
        // 0xB tells ViewDataBinding there are eleven observable slots, 0 to 10, for the subclass
        // to register fields under, as ItemBaseBinding's 0x5 does for five.
        super(appComponent, root, 0xB);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.labelRoot = labelRoot;
        this.spinner = spinner;
        this.label = label;
    }

    public ResultViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ResultViewModel viewModel);
}
