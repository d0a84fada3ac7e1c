package app.listeners

/** The download row's pause/resume button is kind 4 of the dispatch click listener. */
typealias ClickDispatcher = app.dispatch.ClickListener
