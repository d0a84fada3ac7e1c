/*
 * Koin definition function that builds an instance from the resolving scope.
 */
package app.di

import app.download.AppContextHolder
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions by kind: 18 builds the AppContextHolder. */
class DefinitionLambda(private val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * There is only an else branch, so every kind returns a new AppContextHolder on the started
     * Application.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (kind) {
        else -> AppContextHolder(scope.androidApplication())
    }
}
