// java.util.concurrent.CompletableFuture under the name the app's code (Retrofit's R8-outlined future adapter) uses.
package futures;

public class ResponseFuture extends java.util.concurrent.CompletableFuture<Object> {

}
