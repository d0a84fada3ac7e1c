package t8;

/**
 * One-argument function type; argument and result are untyped Objects.
 */
public interface l_2 extends f8.c_2 {
    Object invoke(Object p1);
}
