package app.functions

/** A block run for its effect, as Kotlin's Function0. */
typealias Action = () -> Any?
