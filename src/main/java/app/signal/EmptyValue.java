package app.signal;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name the coroutine bodies return it by.
 */
public final class EmptyValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyValue() {
    }
}
