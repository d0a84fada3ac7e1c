// Stand-in for WorkManager's task executor as newer WorkManager versions shape it (the served 2.8.1
// lacks this member): the coroutine dispatcher its constraint listeners run on.
package app.config

import kotlinx.coroutines.CoroutineDispatcher

class CacheConfig(@JvmField val dispatcher: CoroutineDispatcher)
