/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around one function count as the same observer.
 */
package app.ads

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Any?, private val id: Int) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        when (id) {
            else -> {
                function.invoke(value)
            }

        }
    }

    override fun equals(other: Any?): Boolean {
        // Only objects that are both observers and function adapters can be equal.
        if ((other !is Observer<*>) || (other !is FunctionAdapter)) return false
        return when (id) {
            else -> (function == other.getFunctionDelegate())
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (id) {
            else -> function
        }
    }


    override fun hashCode(): Int {
        return when (id) {
            else -> function.hashCode()
        }
    }
}
