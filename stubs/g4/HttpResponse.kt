// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: an open HTTP response.
package g4

import java.net.HttpURLConnection

class HttpResponse(val connection: HttpURLConnection) {
    fun close() {
        connection.disconnect()
    }
}
