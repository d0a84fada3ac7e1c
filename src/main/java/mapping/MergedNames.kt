package mapping

/** The merged classes' name for Guava's Function (of any types). */
typealias Mapper = com.google.common.base.Function<Any?, Any?>
