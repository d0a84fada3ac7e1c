// Stands in for the Five ad SDK (not served here): a log entry the ad state reports to its logger.
package core;

public final class LoadError {
    public final int level;
    public final String message;

    public LoadError(int level, String message) {
        this.level = level;
        this.message = message;
    }
}
