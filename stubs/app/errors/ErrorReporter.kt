// Stand-ins for the Digital Turbine Ignite SDK's error codes and reporter (the SDK is not served here):
// a report is logged.
package app.errors

import android.util.Log

enum class ErrorCode {
    ONE_DT_GENERAL_ERROR,
}

object ErrorReporter {
    @JvmStatic
    fun report(code: ErrorCode, error: Throwable) {
        Log.w("OneDT", code.name, error)
    }
}
