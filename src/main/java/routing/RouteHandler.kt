package routing

typealias RouteHandler = org.koin.core.instance.InstanceFactory<*>
