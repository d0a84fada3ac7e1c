// Koin's Module under the name the merged classes use.
package app.koin.module

typealias DefinitionModule = org.koin.core.module.Module
