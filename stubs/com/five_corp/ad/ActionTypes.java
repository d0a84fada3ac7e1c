// Stands in for the Five ad SDK (not served here): the switch table of its gesture
// action types, giving each type its case number (1 for the first type, and so on).
package com.five_corp.ad;

public final class ActionTypes {
    private ActionTypes() {}

    public static int indexOf(Enum<?> type) {
        return type.ordinal() + 1;
    }
}
