/*
 * Six-argument function type whose arguments and result are all Object.
 */
package t8;

public interface t_2 extends kotlin.Function<Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6);
}
