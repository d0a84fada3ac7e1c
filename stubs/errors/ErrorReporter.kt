// Stands in for Koin's internal overrideError (org.koin.core.module, internal): a mapping that is
// declared twice without override fails.
package errors

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

object ErrorReporter {
    fun reportDuplicate(factory: InstanceFactory<*>, mapping: String) {
        throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
    }
}
