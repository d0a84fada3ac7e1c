/*
 * One-argument function type that takes and returns Object.
 */
package t8;

public interface l_2 extends kotlin.Function<Object> {
    Object invoke(Object p1);
}
