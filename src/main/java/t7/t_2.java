package t7;

/**
 * Only updateSettings takes a continuation; the getters return boxed types, so null is possible.
 */
public interface t_2 {
    Object updateSettings(kotlin.coroutines.Continuation continuation);

    Boolean getSessionEnabled();

    Double getSamplingRate();

    kotlin.time.Duration getSessionRestartTimeout();
}
