package instances

typealias FactoryInstance<T> = org.koin.core.instance.FactoryInstanceFactory<T>
