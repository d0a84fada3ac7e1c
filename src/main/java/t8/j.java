package t8;

/**
 * Adds no methods of its own to kotlin.Function; usable only as a type marker.
 */
public interface j extends kotlin.Function<Object> {}
