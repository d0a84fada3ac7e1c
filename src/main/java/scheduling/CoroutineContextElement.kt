package scheduling

/** A coroutine context element (a dispatcher here) under the name TopicsProvider types it by. */
typealias CoroutineContextElement = kotlin.coroutines.CoroutineContext.Element
