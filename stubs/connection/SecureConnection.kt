// Stands in for OkHttp's internal connection handshake holder (okhttp3.internal, not public API).
package connection

import java.security.cert.Certificate

class SecureConnection(val certificateSource: CertificateSource?) {
    class CertificateSource(private val certificates: List<Certificate>) {
        fun certificates(): List<Certificate> = certificates
    }
}
