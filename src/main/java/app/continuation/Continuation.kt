// The stdlib's Continuation under the name the merged classes use.
package app.continuation

typealias Continuation<T> = kotlin.coroutines.Continuation<T>
