package t7;

/**
 * Only d takes a continuation; a and c return boxed types, so null is possible.
 */
public interface t_2 {
    Object d(kotlin.coroutines.Continuation continuation);

    Boolean a();

    Double c();

    kotlin.time.Duration b();
}
