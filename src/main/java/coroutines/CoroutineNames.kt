package coroutines

// kotlin.coroutines and kotlinx.coroutines types under the names the merged lambdas use.
typealias CoroutineContext = kotlin.coroutines.CoroutineContext

typealias ContextElement = kotlin.coroutines.CoroutineContext.Element

typealias ContinuationInterceptor = kotlin.coroutines.ContinuationInterceptor

typealias InterceptorKey = kotlin.coroutines.ContinuationInterceptor.Key

typealias EmptyCoroutineContext = kotlin.coroutines.EmptyCoroutineContext

typealias CompletionHandle = kotlinx.coroutines.DisposableHandle
