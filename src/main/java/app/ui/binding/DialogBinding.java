/*
 * Binds three text buttons in a LinearLayout to a message string and a SettingsViewModel. Setters
 * and observed-field changes set bits in dirtyFlags (0x1 loading changed, 0x2 message, 0x4 view
 * model, 0x8 full rebind) and request a rebind. executeBindings() later takes a snapshot of those
 * bits and updates only the views whose mask matches. Taps on the second and third buttons come
 * back through onClick(), which posts a named event to the model's events.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;

import app.viewmodel.SettingsViewModel;
import tiktok.downloader.nowatermark.save.video.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DialogBinding extends androidx.databinding.ViewDataBinding implements ClickHandler {

    public static final int sViewIds;

    public DialogBinding(View root) {
        // Fills four view slots from root with no include table or id map: slot 0 is the root
        // LinearLayout, and slots 1 to 3 are the buttons.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private DialogBinding(View root, Object[] views) {
        // The 1 is the number of observable slots; only slot 0, the model's loading flag, is ever
        // registered.
        super(null, root, 1);
        ((LinearLayout) views[0]).setTag(null);
        this.firstButton = (AppCompatTextView) views[1];
        this.firstButton.setTag(null);
        this.secondButton = (AppCompatTextView) views[2];
        this.secondButton.setTag(null);
        this.thirdButton = (AppCompatTextView) views[3];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // The ids 0x2 and 0x1 are the cases onClick() switches on; executeBindings() puts
        // clickListener on thirdButton and dismissListener on secondButton.
        clickListener = new ClickListener(this, 0x2);
        dismissListener = new ClickListener(this, 0x1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, and it is present in every mask executeBindings() tests:
            // 0xd, 0xa and 0x8.
            dirtyFlags = 0x8L;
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
        if (BR.message == variableId) {
            setMessage((String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            // Example: setMessage("x") leaves the flags at 0x2. 0x2 & 0xd is 0, so the loading
            // group is skipped, while 0x2 & 0xa is not, so only firstButton's text changes.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in mask 0xd, so the next pass re-registers the new model's loading field
            // and refreshes secondButton and thirdButton, leaving firstButton alone.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object listener, int localFieldId) {
        switch (index) {
            case 0x0:
            // Slot 0 is the loading field; a change with localFieldId 0 sets 0x1, which is inside
            // mask 0xd. Other ids and slots return false.
            if (localFieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
            default:
            return false;
        }
    }


    @Override
    public final void onClick(int index) {
        switch (index) {
            case 0x1: {
                // localize variables for thread safety
                SettingsViewModel model = viewModel;
                // Reached from dismissListener on secondButton: clears enabled, then posts
                // ContinueDownload. With no model the tap does nothing.
                if (model != null) {
                    model.enabled = false;
                    model.events.setValue("ContinueDownload");
                }

                break;
            }

            case 0x2: {
                // localize variables for thread safety
                SettingsViewModel model = viewModel;
                if (model != null) {
                    // Reached from clickListener on thirdButton; posts DismissDialog and leaves
                    // enabled as it is.
                    model.events.setValue("DismissDialog");
                }

            }

        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables for thread safety
        String res = message;
        SettingsViewModel model = viewModel;
        ObservableBoolean loading = null;
        boolean isLoading = false;
        String buttonText = null;
        int thirdVisibility = 0;
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, loading stays null and isLoading stays false, so secondButton gets
            // the not-loading string and thirdButton stays VISIBLE.
            if (model != null) {
                loading = model.loading;
            }
            updateRegistration(0x0, loading);
            if (loading != null) {
                isLoading = loading.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
            buttonText = this.secondButton.getResources().getString(isLoading ? 0x7f130065 : 0x7f130287);
            if (isLoading) {
                thirdVisibility = 8;
            } else {
                thirdVisibility = 0;
            }

        }
        if ((0xaL & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.firstButton, res);
        }
        // Listeners are attached only on a full rebind, not when the message or the model changes.
        if ((0x8L & dirtyFlags) != 0) {
        this.secondButton.setOnClickListener(dismissListener);

        this.thirdButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.secondButton, buttonText);
        this.thirdButton.setVisibility(thirdVisibility);
        }
    }

    public long dirtyFlags = -0x1L;
    public final ClickListener clickListener;
    public final ClickListener dismissListener;
    protected String message;
    protected SettingsViewModel viewModel;
    public final AppCompatTextView firstButton;
    public final AppCompatTextView secondButton;
    public final AppCompatTextView thirdButton;
    static {
        sViewIds = 0;

    }
}
