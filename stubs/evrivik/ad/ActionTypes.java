// Stands in for the Five ad SDK (not served here; renamed in the app's build): the switch table of its gesture
// action types, giving each type its case number (1 for the first type, and so on).
package evrivik.ad;

public final class ActionTypes {
    private ActionTypes() {}

    public static int indexOf(Enum<?> type) {
        return type.ordinal() + 1;
    }
}
