// Stands in for koin-android's androidContext() module lambda: declares the Application and its
// Context as singles in the module it is given.
package app.koin.definition

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

class ContextDefinition(private val application: Application, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Context> { application }
        module.single<Application> { application }
    }
}
