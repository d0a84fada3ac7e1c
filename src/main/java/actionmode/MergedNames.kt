package actionmode

/** The merged classes' names for appcompat's ActionMode and its Callback. */
typealias ActionModeCallback = androidx.appcompat.view.ActionMode.Callback
typealias ActionModeSession = androidx.appcompat.view.ActionMode
