/*
 * Holds the views of one finished-list row as final fields, set once by the constructor, together
 * with the link and title values that the concrete binding shows. The constructor tells
 * ViewDataBinding there are 0 observed local fields, so a subclass rebinds only when its setters
 * or invalidateAll mark it dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Base of the item_rv_finished binding, one row of the finished list: the card, its cover and
 * status icon, the share, delete and copy buttons, the selection overlay and two labels.
 */
public abstract class FinishedBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView copyButton;
    public final AppCompatImageView deleteButton;
    public final AppCompatImageView icon;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView thumbnail;
    public final MaterialCardView card;
    public final FrameLayout overlay;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    /**
     * Public and writable, so code outside the setters can store a value before marking the
     * binding dirty itself.
     */
    public String link;
    public String title;

    public FinishedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatImageView copyButton, AppCompatImageView deleteButton, AppCompatImageView icon, AppCompatImageView shareButton, AppCompatImageView thumbnail, MaterialCardView card, FrameLayout overlay, AppCompatTextView subtitleView, AppCompatTextView titleView) {
        super(bindingComponent, root, 0);
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.icon = icon;
        this.shareButton = shareButton;
        this.thumbnail = thumbnail;
        this.card = card;
        this.overlay = overlay;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Implementations store the value and schedule a rebind that writes it to its label.
     */
    public abstract void setLink(String link);

    public abstract void setTitle(String title);
}
