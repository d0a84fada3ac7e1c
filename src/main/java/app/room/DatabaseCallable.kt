// The Callable a Room query runs, under the name the merged classes use.
package app.room

typealias DatabaseCallable = java.util.concurrent.Callable<*>
