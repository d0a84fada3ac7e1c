package parameters

typealias InjectedParameters = org.koin.core.parameter.ParametersHolder
