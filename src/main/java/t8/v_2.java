package t8;

/**
 * Adds nothing beyond kotlin.Function; usable only as a type marker.
 */
public interface v_2 extends kotlin.Function<Object> {}
