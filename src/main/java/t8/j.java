package t8;

/**
 * Adds no methods of its own to f8.c_2; usable only as a type marker.
 */
public interface j extends kotlin.Function<Object> {}
