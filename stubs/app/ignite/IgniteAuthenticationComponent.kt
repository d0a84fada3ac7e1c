// Stand-in for the Digital Turbine Ignite SDK's authentication component (the SDK is not served here):
// the bound service, asked for its version as JSON, and the version last resolved.
package app.ignite

import app.core.Result

class IgniteAuthenticationComponent(@JvmField var service: Service) {
    interface Service {
        fun version(): String
    }

    @JvmField
    var bound = false

    @JvmField
    var serviceVersion: Result? = null

    fun isServiceBound(): Boolean = bound
}
