package app.di

import app.download.AppContextHolder
import declarations.ModuleDeclarationLambda
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module as SessionRegistry

/**
 * Each registry is built once, on first access to AppModules.
 */
object AppModules {
    val uiModule = SessionRegistry().also { ModuleDeclarationLambda(10).invoke(it) }
    val dataModule = SessionRegistry().also { ModuleDeclarationLambda(11).invoke(it) }
    val networkModule = SessionRegistry().also { ModuleDeclarationLambda(12).invoke(it) }
    val settingsModule = SessionRegistry().also { ModuleDeclarationLambda(13).invoke(it) }
    /**
     * This registry gets its single factory registered directly rather than through
     * ModuleDeclarationLambda.
     */
    val viewModelModule = SessionRegistry().also {
        // Definition of AppContextHolder for the root scope.
        it.factory { AppContextHolder(androidApplication()) }
    }
}
