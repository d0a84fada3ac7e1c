package app.navigation

/**
 * MainActivity's action-mode callback (the Finished page's multi-select): WrapperAdapter kind 11,
 * whose ActionMode.Callback methods take MainActivity as their target.
 */
typealias MainNavigationManager = app.bridge.WrapperAdapter
