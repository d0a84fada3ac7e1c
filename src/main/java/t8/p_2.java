package t8;

/**
 * Two-argument function type.
 */
public interface p_2 extends kotlin.Function<Object> {
    Object invoke(Object p1, Object p2);
}
