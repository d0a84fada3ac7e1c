package t8;

/**
 * Two-argument function type; d_2 and r_2 in t7 implement it.
 */
public interface p_2 extends kotlin.Function<Object> {
    Object invoke(Object p1, Object p2);
}
