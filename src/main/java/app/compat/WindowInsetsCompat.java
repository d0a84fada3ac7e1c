/*
 * Static wrappers that each make one platform call: reading inset sizes by type from WindowInsets,
 * setting them on a builder, building insets animations and their bounds, reading recent process
 * exit reasons and reading SDK extension versions.
 */
package app.compat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsCompat {
    public static Insets getNavigationBarInsets(WindowInsets insets){
        return insets.getInsets(WindowInsets.Type.navigationBars());
    }

    public static Insets getSystemGesturesInsets(WindowInsets insets){
        return insets.getInsets(WindowInsets.Type.systemGestures());
    }

    /**
     * type is a WindowInsets.Type bit mask, so several types can be set in one call by or-ing
     * them.
     */
    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets){
        builder.setInsets(type, insets);
    }

    public static Insets getDisplayCutoutInsets(WindowInsets insets){
        return insets.getInsets(WindowInsets.Type.displayCutout());
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis){
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound){
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static void doNothing(){
    }

    public static List getProcessExitReasons(ActivityManager manager, String packageName){
        // Pid 0 asks for every process of the package, and at most 10 records come back, newest
        // first.
        return manager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }

    public static int getSdkExtensionVersionS(){
        // Returns the extension level reached for Android S.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }

    public static int getSdkExtensionVersionDev(){
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
