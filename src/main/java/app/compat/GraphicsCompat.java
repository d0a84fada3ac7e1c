/*
 * Static wrappers that each make one ImageDecoder or PrecomputedText.Params call.
 */
package app.compat;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class GraphicsCompat {
    /**
     * Software allocation places decoded pixels in ordinary memory, where the CPU can read them.
     */
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * Its only effect is the cast, which throws ClassCastException when source is not an
     * ImageDecoder.Source.
     */
    public static void checkSource(Object source) {
        ImageDecoder.Source imageDecoderSource = (ImageDecoder.Source) source;
    }

    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
