/*
 * Base for named items whose toString gives only the name; subclasses supply computeValue.
 */
package app.model

import okhttp3.internal.concurrent.TaskQueue

abstract class NamedItem(val name: String, val enabled: Boolean) {
    var parent: TaskQueue? = null
    var position = -1L

    final override fun toString(): String {
        return name
    }
    abstract fun computeValue(): Long
}
