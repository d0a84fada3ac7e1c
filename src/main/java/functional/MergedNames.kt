package functional

/** The merged classes' name for androidx.arch's Function (of any types). */
typealias Transform = androidx.arch.core.util.Function<Any?, Any?>
