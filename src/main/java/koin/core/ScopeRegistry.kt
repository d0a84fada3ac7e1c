/*
 * Builds the root Scope at construction and registers it twice, by its "_root_" qualifier in
 * scopes and by id in map, so both lookups find it from the start.
 */
package koin.core

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Registry to hold currently declared/used Scopes
 */
class ScopeRegistry(_koin: Koin) {

    val scopes = hashSetOf<StringQualifier>()
    val rootScope: Scope
    /**
     * The key is the scope id, and the root entry uses "_root_", the same text as rootQualifier.
     */
    val map = ConcurrentHashMap<String, Scope>()

    init {
        rootScope = Scope(rootQualifier, "_root_", true, _koin)
        scopes.add(rootQualifier)
        map["_root_"] = rootScope
    }

    companion object {
        val rootQualifier = StringQualifier("_root_")
    }

}
