// Stands in for the VAST ad SDK's logger interface: one method per level, each with a category.
package net.belvevo.sdk.rewardedad.internal.logger;

import androidx.annotation.NonNull;

public interface ILogger {
    void d(@NonNull String category, @NonNull String message);

    void i(@NonNull String category, @NonNull String message);

    void w(@NonNull String category, @NonNull String message);

    void e(@NonNull String category, @NonNull String message);
}
