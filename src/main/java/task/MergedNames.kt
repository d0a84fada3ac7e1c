package task

/** The finished_table insert. */
typealias DaoTask = app.callback.DispatchCallback
