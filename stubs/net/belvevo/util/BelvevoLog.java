// Stands in for the VAST ad SDK's log helper: writes to android.util.Log.
package net.belvevo.util;

import android.util.Log;

public final class BelvevoLog {
    private BelvevoLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
