package t8;

/**
 * Adds nothing beyond f8.c_2; usable only as a type marker.
 */
public interface v_2 extends kotlin.Function<Object> {}
