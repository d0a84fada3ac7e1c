package app.ads

/** The observer wrapper the dialogs name; it is FunctionObserver. */
typealias ObserverWrapper<T> = FunctionObserver<T>
