// Stand-ins for Firebase Sessions' session data store parts (Firebase is not served here): the source
// that gives a fresh session value, and the session details built from it.
package app.sessions

interface SessionSource {
    fun read(previous: Any?): Any?
}

class SessionDataHolder(@JvmField val source: SessionSource)

class SessionDetails(@JvmField val sessionId: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
