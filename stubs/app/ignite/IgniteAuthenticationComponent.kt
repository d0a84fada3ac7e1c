// Stand-ins for the Digital Turbine Ignite SDK's authentication component and its version parser (the
// SDK is not served here): the bound service, asked for its version as JSON, and the version last
// resolved.
package app.ignite

import app.core.Result
import org.json.JSONObject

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

object VersionParser {
    /** {"version":"1.2"} gives Result(true, "1.2"); a reply without a version gives Result(false, ""). */
    @JvmStatic
    fun parse(json: JSONObject): Result {
        val version = json.optString("version", "")
        return Result(version.isNotEmpty(), version)
    }
}
