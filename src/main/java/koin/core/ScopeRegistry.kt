package koin.core

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin as ActionContext
import org.koin.core.qualifier.StringQualifier as ScopeQualifier
import org.koin.core.scope.Scope as InstanceScope

/**
 * Registry to hold currently declared/used Scopes
 */
class ScopeRegistry(_koin: ActionContext) {

    val scopes = hashSetOf<ScopeQualifier>()
    val rootScope: InstanceScope
    val map = ConcurrentHashMap<String, InstanceScope>()

    init {
        rootScope = InstanceScope(rootQualifier, "_root_", true, _koin)
        // The root qualifier is added to scopes during construction, so scopes is never empty and
        // always holds it.
        scopes.add(rootQualifier)
        map["_root_"] = rootScope
    }

    companion object {
        /**
         * Kept in the companion, so every registry shares this one root qualifier instance.
         */
        val rootQualifier = ScopeQualifier("_root_")
    }

}
