/*
 * Keeps a map from string keys to Koin instance factories, reporting duplicate keys through
 * `ErrorReporter` unless overwriting is requested. Identity rests on a per-instance random session
 * id.
 */
package app.registry

import errors.ErrorReporter
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import java.util.UUID

class SessionRegistry {

    val sessionId: String = UUID.randomUUID().toString() // stable session identifier

    val handlers = HashMap<String, InstanceFactory<*>>()
    val activeKeys = HashSet<String>()
    val pendingKeys = HashSet<String>()
    val history = ArrayList<Any>()

    /**
     * The key is built from the handler's type and scope with a null qualifier, and registration
     * never overwrites.
     */
    fun register(handler: InstanceFactory<*>) = registerMapping(
        mapping = indexKey(handler.key.type, null, handler.key.scope), // keyed by the handler's own route key
        handler = handler,
        overwriting = false
    )

    fun registerMapping(
        mapping: String,
        handler: InstanceFactory<*>,
        overwriting: Boolean
    ) {
        // The duplicate is only reported; if the reporter returns, the later handler still
        // replaces the earlier one.
        if (!overwriting && handlers.containsKey(mapping)) { // duplicate mapping guard
            ErrorReporter.reportDuplicate(handler, mapping)
        }
        handlers[mapping] = handler // register the mapping
    }

    /**
     * Equality and hash use only `sessionId`, so separate instances match only if their random ids
     * coincide.
     */
    override fun equals(other: Any?): Boolean = if (this === other) true
    else if (other !is SessionRegistry) false else sessionId == other.sessionId

    override fun hashCode(): Int = sessionId.hashCode()
}
