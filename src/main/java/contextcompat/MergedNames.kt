package contextcompat

/** The merged classes' name for androidx.core's ContextCompat. */
typealias ContextColors = androidx.core.content.ContextCompat
