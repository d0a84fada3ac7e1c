package t7;

/**
 * Only d takes a continuation; a and c return boxed types, so null is possible.
 */
public interface t_2 {
    Object d(j8.c_2 continuation);

    Boolean a();

    Double c();

    D8.a_2 b();
}
