// Stands in for the VAST ad SDK's console logger: hands out its production and development loggers.
package net.belvevo.sdk.rewardedad.internal.logger;

import androidx.annotation.NonNull;

public class ConsoleLogger {
    @NonNull
    private final ILogger prod;
    @NonNull
    private final ILogger devel;

    public ConsoleLogger(@NonNull ILogger prod, @NonNull ILogger devel) {
        this.prod = prod;
        this.devel = devel;
    }

    @NonNull
    public ILogger prod() {
        return prod;
    }

    @NonNull
    public ILogger devel() {
        return devel;
    }
}
