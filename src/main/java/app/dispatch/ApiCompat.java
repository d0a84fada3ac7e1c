/*
 * Static helpers that each wrap one Android framework or AndroidX call: font family and fallback
 * builders, codec performance points, and saving CoordinatorLayout attribute data. Arguments pass
 * through unchanged except where a fixed value is supplied. The three empty methods do nothing.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ApiCompat {
    public static void doNothing() {}
    public static void noOp() {}
    public static void skip() {}

    public static FontFamily.Builder createFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static void addSystemFallback(Typeface.CustomFallbackBuilder builder, String fallback) {
        builder.setSystemFallback(fallback);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily font) {
        return new Typeface.CustomFallbackBuilder(font);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // The default is fixed at 1280 by 720 at 60 frames per second; createPerformancePoint
        // takes the same three values from the caller instead.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int fps) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps);
    }

    public static void saveAttributeData(
        CoordinatorLayout layout,
        Context context,
        int[] attributeIds,
        AttributeSet attributeSet,
        TypedArray typedArray
    ) {
        // The default style attribute is fixed here and the default style resource is 0, so
        // callers supply only the context, attribute ids, attribute set and typed array.
        layout.saveAttributeDataForStyleable(context, attributeIds, attributeSet, typedArray, 2130968962, 0);
    }
}
