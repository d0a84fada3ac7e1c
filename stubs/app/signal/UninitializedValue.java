// Stand-in for the Kotlin standard library's internal UNINITIALIZED_VALUE marker: the value a lazy
// holds until its initializer has run.
package app.signal;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
