package app.events

/** The result dialog's action event under the package name ActionHandler imports it from. */
typealias ActionEvent = app.event.ActionEvent
