package menu

/** The merged classes' names for appcompat's MenuBuilder, its Callback, and the menu item. */
typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
typealias MenuEntry = android.view.MenuItem
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
