package app.registry

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

// Koin definition members under the names the module copy reads.
val InstanceFactory<*>.key: BeanDefinition<*> get() = beanDefinition

val BeanDefinition<*>.type: KClass<*> get() = primaryType

val BeanDefinition<*>.scope: Qualifier get() = scopeQualifier
