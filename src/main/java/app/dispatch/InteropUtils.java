/*
 * Static helpers that wrap platform and library calls behind plain methods: default locales by
 * category, the routed audio device, MediaCodec encryption patterns, and completing
 * CompletableFuture instances either normally or exceptionally.
 */
package app.dispatch;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.MediaCodec;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class InteropUtils {

    /**
     * The display category sets the locale for text shown to the user, while the format category
     * below sets it for numbers and dates.
     */
    public static Locale defaultDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static Locale defaultFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    /**
     * Returns null when the routing has no current device.
     */
    public static AudioDeviceInfo routedDevice(AudioRouting routing) {
        return routing.getRoutedDevice();
    }

    public static MediaCodec.CryptoInfo.Pattern emptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static MediaCodec.CryptoInfo.Pattern cryptoPattern(int encrypt, int skip) {
        return new MediaCodec.CryptoInfo.Pattern(encrypt, skip);
    }

    public static void noOp() {}

    /**
     * complete and completeExceptionally have no effect on a future that is already done, so only
     * the first completion call on a given future takes hold.
     */
    public static void completeWithResponse(CompletableFuture<Response<?>> future, Response<?> response) {
        future.complete(response);
    }

    public static void completeWithError(CompletableFuture<?> future, Throwable error) {
        future.completeExceptionally(error);
    }

    public static void completeWithHttpError(CompletableFuture<?> future, HttpException error) {
        future.completeExceptionally(error);
    }

    public static void completeWithValue(CompletableFuture<Object> future, Object value) {
        future.complete(value);
    }
}
