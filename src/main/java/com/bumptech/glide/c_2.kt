package com.bumptech.glide

import android.app.Application
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/** Koin's androidApplication() under the name the module lambdas call. */
object c_2 {
    @JvmStatic
    fun I(scope: Scope): Application = scope.androidApplication()
}
