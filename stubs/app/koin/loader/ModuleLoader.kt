// Stands in for Koin's timed module-loading lambda (KoinApplication.modules): loads the modules
// into the application's Koin.
package app.koin.loader

import org.koin.core.KoinApplication
import org.koin.core.module.Module

class ModuleLoader(private val kind: Int, private val application: KoinApplication, private val modules: List<Module>) : () -> Unit {
    override fun invoke() {
        application.koin.loadModules(modules)
    }
}
