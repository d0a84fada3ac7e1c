/*
 * Holds the view references and the title, subtitle and AdsViewModel values that a subclass binds.
 * The constructor only stores the views, so the three values start null until a subclass or other
 * code assigns them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.viewmodel.AdsViewModel;

/**
 * Abstract base holding action button, icon, progress, cancel and detail views. Subclasses implement
 * setTitle and setSubtitle, and 0 is passed as the index.
 */
public abstract class ProgressBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int sViewIds;
    public final AppCompatTextView actionButton;
    public final AppCompatImageView iconView;
    public final CircularProgressIndicator progressView;
    public final AppCompatImageView cancelView;
    public final AppCompatTextView detailView;
    /**
     * These three fields are public, and writing them directly requests no rebind in this class;
     * setTitle and setSubtitle are left to subclasses.
     */
    public String titleText;
    public String subtitleText;
    public AdsViewModel viewModel;

    static {
        sViewIds = 0;
    }

    public ProgressBaseBinding(androidx.databinding.DataBindingComponent appComponent, View root, AppCompatTextView actionButton, AppCompatImageView iconView, CircularProgressIndicator progressView, AppCompatImageView cancelView, AppCompatTextView detailView) {
        super(appComponent, root, 0);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressView = progressView;
        this.cancelView = cancelView;
        this.detailView = detailView;
    }

    public abstract void setSubtitle(String text);
    public abstract void setTitle(String text);
}
