/*
 * Builds the app's Koin modules once, when the object is first accessed. Four modules are filled
 * by passing them to ModuleDeclarationLambda with a numeric selector. The view-model module
 * registers its one definition directly.
 */
package app.di

import app.download.AppContextHolder
import koin.core.ScopeRegistry
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory

object AppModules {
    val uiModule = Module().also { ModuleDeclarationLambda(10).invoke(it) }
    val dataModule = Module().also { ModuleDeclarationLambda(11).invoke(it) }
    val networkModule = Module().also { ModuleDeclarationLambda(12).invoke(it) }
    val settingsModule = Module().also { ModuleDeclarationLambda(13).invoke(it) }
    /**
     * With Kind.Factory, Koin creates a new AppContextHolder on every request instead of sharing
     * one instance.
     */
    val viewModelModule = Module().also {
        // Definition of AppContextHolder for the root scope.
        it.register(
            FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootQualifier, AppContextHolder::class, null, DefinitionLambda(18), Kind.Factory))
        )
    }
}
