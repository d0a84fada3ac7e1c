package scope

typealias Scope = org.koin.core.scope.Scope
