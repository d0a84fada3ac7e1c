package lambdas

import kotlin.jvm.internal.Lambda
import reflection.e_2
import reflection.ClassNames

/**
 * Builds a lookup log line: type 0 for injected parameters, 1 for the scope source, and any other
 * value for other scopes.
 */
class LookupLogLambda : Lambda<Any?>, Function0<Any?> {

    val clazz: e_2
    val type: Int

    constructor(clazz: e_2, type: Int) : super(0) {
        this.clazz = clazz
        this.type = type
    }

    override fun invoke(): Any? {
        return when (type) {
            // The qualifier is always printed as null, because the template interpolates a literal
            // null.
            0 -> "- lookup? t:'" + ClassNames.fullName(clazz) + "' - q:'${null}' look in injected parameters"
            1 -> "- lookup? t:'" + ClassNames.fullName(clazz) + "' - q:'${null}' look at scope source"
            else -> "- lookup? t:'" + ClassNames.fullName(clazz) + "' - q:'${null}' look in other scopes"
        }
    }
}
