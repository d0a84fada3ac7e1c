package viewcompat

/** androidx.core's content-info builder (the stand-in V.c_2) under the name CallbackDispatcher types it by. */
typealias ContentBuilder = V.c_2
