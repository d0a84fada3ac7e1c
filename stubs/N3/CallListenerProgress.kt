// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: the progress event for a download listener (no
// listener of the app takes it).
package N3

class CallListenerProgress(
    val adSlot: Any?,
    val request: Any?,
    val resource: Any?,
    val format: Any?,
    val options: Any?,
    val progress: Int,
    val listener: CallListener
) : Runnable {
    override fun run() {
    }
}
