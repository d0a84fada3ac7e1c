package widget

/** The merged classes' names for appcompat's menu click and hover listeners. */
typealias ItemClickListener = androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
typealias ItemHoverListener = androidx.appcompat.widget.MenuItemHoverListener
