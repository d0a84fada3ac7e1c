/*
 * A single function object whose behavior depends on the kind given at construction. Kinds 0 and 1
 * build an ActionViewModel or an ActionRepository from a Koin Scope. Kind 2 joins two values into
 * a comma-separated string. Any other kind merges a coroutine context element into an accumulated
 * context. The arguments must match the kind, or the casts throw ClassCastException.
 */
package app.di

import app.viewmodel.ActionViewModel
import coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.Function2 as SuspendFunction2
import org.koin.android.ext.koin.androidApplication
import app.repository.ActionRepository
import org.koin.core.scope.Scope

class ModuleLambda(private val kind: Int) : SuspendFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            // Looks up ActionRepository in the given scope; p2 is ignored for this kind.
            0 -> ActionViewModel(
                (p1 as Scope).get(
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(
                        ActionRepository::class.java,
                    ), null,
                ) as ActionRepository,
            )
            1 -> ActionRepository((p1 as Scope).androidApplication())
            // Joins the element descriptions with commas.
            2 -> if ((p1 as String).isEmpty()) p2.toString() else p1 + ", " + p2
            else -> {
                // Adds the element to the accumulated context, replacing any element with the same key.
                var acc2 = p1
                acc2 = (acc2 as CoroutineContext).minusKey((p2 as CoroutineContext.Element).key)
                when {
                    // If nothing remained after removing the key, the new element alone is the
                    // result.
                    acc2 === EmptyCoroutineContext -> p2
                    else -> {
                        // Any interceptor is taken out and placed at the front, so it keeps the
                        // same position no matter how many elements are added after it.
                        val interceptor = acc2[ContinuationInterceptor.Key] as ContinuationInterceptor?
                        if (interceptor == null) {
                            CombinedContext(p2, acc2)
                        } else {
                            val left = acc2.minusKey(ContinuationInterceptor.Key)
                            // For example, if acc held only an interceptor, left is empty and the
                            // result is CombinedContext(interceptor, p2).
                            if (left === EmptyCoroutineContext) {
                                CombinedContext(interceptor, p2)
                            } else {
                                CombinedContext(interceptor, CombinedContext(p2, left))
                            }
                        }
                    }
                }
            }
        }
    }
}
