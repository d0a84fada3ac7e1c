package handler

/** The merged classes' name for androidx.core's HandlerCompat (createAsync from API 28). */
typealias HandlerApi28 = androidx.core.os.HandlerCompat
