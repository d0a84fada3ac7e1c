// Retrofit's Response (a final class) wrapped under the name the app's code (Retrofit's R8-outlined future adapter) uses.
package futures;

public class CallResult {
    public final retrofit2.Response<?> response;
    public CallResult(retrofit2.Response<?> response) {
        this.response = response;
    }
}
