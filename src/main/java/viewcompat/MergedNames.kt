package viewcompat

/** The merged classes' names for androidx.core's window insets, view helper and content-info builder. */
typealias InsetsCompat = androidx.core.view.WindowInsetsCompat
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
typealias ViewCompatHelper = androidx.core.view.ViewCompat
typealias ContentBuilder = V.c_2
