// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: an event delivered to one listener (no listener of
// the app takes it).
package Y3

class ListenerEvent(val event: Any?, val source: Any?, val owner: Any?) : Runnable {
    override fun run() {
    }
}
