package app.util

/** The store-page opener (AppLinks), as MainDialogClickListener names it. */
typealias AppUtils = AppLinks
