package app.ui.binding;

import android.view.View;

/**
 * The click listener a binding sets on a view: it hands the click to the binding with its own
 * source id.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickHandler handler;
    final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId);
    }
}
