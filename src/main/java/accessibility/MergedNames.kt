package accessibility

/** The merged classes' name for androidx.core's AccessibilityViewCommand. */
typealias ViewCommand = androidx.core.view.accessibility.AccessibilityViewCommand
