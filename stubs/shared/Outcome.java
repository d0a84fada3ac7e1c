// Stand-in for androidx.webkit's WebViewStartUpConfig (webkit is not served here): the background executor and
// whether the UI-thread start-up tasks run.
package shared;

public class Outcome {
    public final Object value;
    public final boolean flag;

    public Outcome(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
