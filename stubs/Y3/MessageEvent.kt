// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a message delivered to one listener (no listener
// of the app takes it).
package Y3

class MessageEvent(val message: String, val owner: Any?) : Runnable {
    override fun run() {
    }
}
