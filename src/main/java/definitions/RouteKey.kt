package definitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** A Koin definition without qualifier; kind is Koin's Kind ordinal (1 = factory). */
fun RouteKey(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    definition: Function2<Scope, ParametersHolder, Any?>,
    kind: Int
): BeanDefinition<Any?> = BeanDefinition(scopeQualifier, primaryType, null, definition, Kind.values()[kind])
