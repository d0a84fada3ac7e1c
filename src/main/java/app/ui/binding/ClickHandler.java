package app.ui.binding;

/**
 * A binding that takes its views' clicks, told apart by the source id given to each ClickListener.
 */
public interface ClickHandler {
    void onClick(int sourceId);
}
