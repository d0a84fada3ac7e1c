/*
 * Builds, only when invoked, a log line for one step of a dependency lookup of clazz. Type 0 names
 * injected parameters, type 1 the scope source, and any other value other scopes.
 */
package lambdas

import kotlin.jvm.internal.Lambda
import org.koin.ext.getFullName
import kotlin.reflect.KClass

class LookupLogLambda : Lambda<Any?>, Function0<Any?> {

    val clazz: KClass<*>
    val type: Int

    constructor(clazz: KClass<*>, type: Int) : super(0) {
        this.clazz = clazz
        this.type = type
    }

    override fun invoke(): Any? {
        return when (type) {
            // The template interpolates a literal null, so every message shows the qualifier as
            // q:'null'.
            0 -> "- lookup? t:'" + clazz.getFullName() + "' - q:'${null}' look in injected parameters"
            1 -> "- lookup? t:'" + clazz.getFullName() + "' - q:'${null}' look at scope source"
            else -> "- lookup? t:'" + clazz.getFullName() + "' - q:'${null}' look in other scopes"
        }
    }
}
