package inputcontent

/** The merged classes' names for the platform InputContentInfo (API 25) and androidx.core's InputContentInfoCompat. */
typealias InputContentApi25 = android.view.inputmethod.InputContentInfo
typealias ContentInfoWrapper = androidx.core.view.inputmethod.InputContentInfoCompat
