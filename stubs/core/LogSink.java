// Stands in for the Five ad SDK (not served here): the logger an ad reports entries to (the called member
// only).
package core;

public interface LogSink {
    void notifyListeners(LoadError entry);
}
