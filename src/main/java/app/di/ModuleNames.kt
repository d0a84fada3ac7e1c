package app.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Adds one definition to the module under its primary type. */
@OptIn(KoinInternalApi::class)
fun Module.register(factory: InstanceFactory<*>) = indexPrimaryType(factory)
