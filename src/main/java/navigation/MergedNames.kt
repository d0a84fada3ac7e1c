package navigation

/** MainActivity's bottom-navigation listener. */
typealias BottomNavListener = app.ads.MainMenuItemListener
