package com.bumptech.glide

import android.app.Application
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.guava.asListenableFuture
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/** Koin's androidApplication() under the name the module lambdas call. */
object c_2 {
    @JvmStatic
    fun I(scope: Scope): Application = scope.androidApplication()

    /** kotlinx-coroutines-guava's asListenableFuture, under the name TopicsProvider calls. */
    @JvmStatic
    fun <T> J(deferred: Deferred<T>): ListenableFuture<T> = deferred.asListenableFuture()
}
