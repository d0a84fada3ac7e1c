package ui

/** The holder that a media API request reports through. */
typealias CallbackHolder = callbacks.ViewModelCallback
