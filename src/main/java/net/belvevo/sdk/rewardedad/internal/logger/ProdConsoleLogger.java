package net.belvevo.sdk.rewardedad.internal.logger;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.UUID;

import net.belvevo.util.BelvevoLog;

/**
 * Every level logs under the single tag "Belvevo". Each line ends with the frame id and session id,
 * so output from different sessions can be told apart.
 */
public class ProdConsoleLogger implements ILogger {
	@NonNull
	private final String frameId;
	@NonNull
	private final UUID sessionId;
	private final static String PROD_TAG = "Belvevo";

	public ProdConsoleLogger(@NonNull String frameId, @NonNull UUID sessionId) {
		this.frameId = frameId;
		this.sessionId = sessionId;
	}

	@Override
	public void d(@NonNull String category, @NonNull String message) {
		// Locale.ROOT keeps the output independent of the device locale, e.g. "[load] done
		// (f1/<uuid>)".
		BelvevoLog.d(PROD_TAG, String.format(Locale.ROOT, "[%s] %s (%s/%s)", category, message, frameId, sessionId.toString()));
	}
	@Override
	public void i(@NonNull String category, @NonNull String message) {
		BelvevoLog.i(PROD_TAG, String.format(Locale.ROOT, "[%s] %s (%s/%s)", category, message, frameId, sessionId.toString()));
	}
	@Override
	public void w(@NonNull String category, @NonNull String message) {
		BelvevoLog.w(PROD_TAG, String.format(Locale.ROOT, "[%s] %s (%s/%s)", category, message, frameId, sessionId.toString()));
	}
	@Override
	public void e(@NonNull String category, @NonNull String message) {
		BelvevoLog.e(PROD_TAG, String.format(Locale.ROOT, "[%s] %s (%s/%s)", category, message, frameId, sessionId.toString()));
	}
}
