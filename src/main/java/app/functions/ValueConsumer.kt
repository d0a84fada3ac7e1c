// androidx.core's Consumer under the name the merged classes use.
package app.functions

typealias ValueConsumer<T> = androidx.core.util.Consumer<T>
