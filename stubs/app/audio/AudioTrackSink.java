// Stand-in for the private statics of Media3's DefaultAudioSink that release audio tracks on a shared executor.
package app.audio;

public class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static java.util.concurrent.ExecutorService releaseExecutor;
}
