// Stand-in for androidx.core's package-private ActivityRecreator: the reflective handles on
// ActivityThread.performStopActivity that its stop task invokes (null where the platform has none).
package app.compat;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class Recreator {
    public static final Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static final Method performStop = find(IBinder.class, boolean.class);

    private Recreator() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
