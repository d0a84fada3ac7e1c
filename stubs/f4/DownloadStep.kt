// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: the next step of a download on its thread (nothing
// further to do here).
package f4

class DownloadStep(val client: Any?, val step: Int) : Runnable {
    override fun run() {
    }
}
