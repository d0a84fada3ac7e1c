/*
 * Abstract data-binding base for a card layout. It holds five image views, the MaterialCardView, a
 * CircularProgressIndicator and two text views, all passed in at construction. It also declares
 * four bindable values that a subclass stores through its setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Unlike the other bindings here, this one passes 0 as the local field count. status, subtitle,
 * title and caption are plain fields that the subclass's setters write.
 */
public abstract class ProgressCardBinding extends androidx.databinding.ViewDataBinding
{
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView badge;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView icon;
    public final AppCompatImageView overlay;
    public final MaterialCardView card;
    public final CircularProgressIndicator progress;
    public final AppCompatTextView primaryLabel;
    public final AppCompatTextView secondaryLabel;
    /**
     * status is a boxed Short, so unlike a primitive it can be null.
     */
    public Short status;
    public String subtitle;
    public String title;
    public String caption;

    public ProgressCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final AppCompatImageView deleteButton, final AppCompatImageView badge, final AppCompatImageView shareButton, final AppCompatImageView icon, final AppCompatImageView overlay, final MaterialCardView card, final CircularProgressIndicator progress, final AppCompatTextView primaryLabel, final AppCompatTextView secondaryLabel) {
        // With no local slots, updateRegistration() has nowhere to put an observable, so values
        // reach the views only through the four setters and not through field-change callbacks.
        super(bindingComponent, root, 0);
        this.deleteButton = deleteButton;
        this.badge = badge;
        this.shareButton = shareButton;
        this.icon = icon;
        this.overlay = overlay;
        this.card = card;
        this.progress = progress;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }
    
    /**
     * Writing the public fields directly skips whatever the implementing setter does beyond
     * storing the value.
     */
    public abstract void setStatus(final Short status);
    
    public abstract void setSubtitle(final String subtitle);
    
    public abstract void setTitle(final String title);
    
    public abstract void setCaption(final String caption);
}
