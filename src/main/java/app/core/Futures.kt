// Guava's Futures.getDone under the name the merged classes use.
package app.core

import java.util.concurrent.Future

object Futures {
    @JvmStatic
    fun <V> getResult(future: Future<V>): V = com.google.common.util.concurrent.Futures.getDone(future)
}
