/*
 * Holds a value computed on first use by a Kotlin Function0 and is readable from several threads.
 * Once the value is set, getValue returns it. Before that, each calling thread may run the
 * initializer, but a compare-and-set lets only the first result be stored, and every other caller
 * returns that stored result.
 */
package app.signal;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class AtomicLazy implements Lazy, Serializable {
    // The updater finds the value field by its name "b"
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "b");
    public volatile Function0 initializer;
    public volatile Object b;

    public AtomicLazy(final Function0 initializer) {
        this.initializer = initializer;
        // The UninitializedValue marker, not null, means the value is not yet computed, so null is
        // a valid stored value.
        this.b = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        final Object value = this.b;
        final UninitializedValue uninitializedValue;
        if (value != (uninitializedValue = UninitializedValue.INSTANCE)) return value;
        final Function0 initializer = this.initializer;
        if (initializer != null) {
            final Object invoke = initializer.invoke();
            final AtomicReferenceFieldUpdater valueUpdater = AtomicLazy.valueUpdater;
            do {
                if (valueUpdater.compareAndSet(this, uninitializedValue, invoke)) {
                    // Clearing the initializer after a winning set releases it; later callers that
                    // see null fall through and read b.
                    this.initializer = null;
                    return invoke;
                }
            } while (valueUpdater.get(this) == uninitializedValue);
        }
        return this.b;
    }

    @Override
    public final boolean isInitialized() {
        return this.b != UninitializedValue.INSTANCE;
    }

    @Override
    public final String toString() {
        // Checks the field directly so that printing never runs the initializer.
        return (this.b != UninitializedValue.INSTANCE) ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
