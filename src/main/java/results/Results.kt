package results

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

object Results {
    /** Koin's mapping key of an unqualified definition. */
    fun keyOf(type: KClass<*>, scope: Qualifier): String = indexKey(type, null, scope)
}
