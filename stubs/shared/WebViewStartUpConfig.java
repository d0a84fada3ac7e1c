// Stand-in for androidx.webkit's WebViewStartUpConfig (webkit is not served here): the background executor and
// whether the UI-thread start-up tasks run.
package shared;

public class WebViewStartUpConfig {
    public final Object backgroundExecutor;
    public final boolean runUiThreadStartUpTasks;

    public WebViewStartUpConfig(Object backgroundExecutor, boolean runUiThreadStartUpTasks) {
        this.backgroundExecutor = backgroundExecutor;
        this.runUiThreadStartUpTasks = runUiThreadStartUpTasks;
    }
}
