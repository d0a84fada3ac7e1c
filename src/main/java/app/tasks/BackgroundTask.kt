package app.tasks

/** The download library's clean-up of stale partial files (app.network.ConfigureTask), as MainDialogClickListener names it. */
typealias BackgroundTask = app.network.ConfigureTask
