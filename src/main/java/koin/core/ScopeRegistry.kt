package koin.core

import context.ActionContext
import java.util.concurrent.ConcurrentHashMap
import lambdas.InstanceScope
import qualifier.ScopeQualifier

/**
 * Registry to hold currently declared/used Scopes
 */
class ScopeRegistry(_koin: ActionContext) {

    val scopes = hashSetOf<ScopeQualifier>()
    val rootScope: InstanceScope

    init {
        val map = ConcurrentHashMap<String, InstanceScope>()
        rootScope = InstanceScope(rootQualifier, _koin)
        // The root qualifier is added to scopes during construction, so scopes is never empty and
        // always holds it.
        scopes.add(rootQualifier)
        map["_root_"] = rootScope
    }

    companion object {
        /**
         * Kept in the companion, so every registry shares this one root qualifier instance.
         */
        val rootQualifier = ScopeQualifier()
    }

}
