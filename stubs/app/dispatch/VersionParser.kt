// Stand-in for the Digital Turbine Ignite SDK's version parser (the SDK is not served here), under the
// name TaskRunnable uses.
package app.dispatch

import app.core.Result
import org.json.JSONObject

object VersionParser {
    /** {"version":"1.2"} gives Result(true, "1.2"); a reply without a version gives Result(false, ""). */
    @JvmStatic
    fun parse(json: JSONObject): Result {
        val version = json.optString("version", "")
        return Result(version.isNotEmpty(), version)
    }
}
