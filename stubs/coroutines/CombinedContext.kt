// Stands in for the Kotlin standard library's internal CombinedContext (kotlin.coroutines internals).
package coroutines

class CombinedContext(val element: Any?, val left: Any?)
