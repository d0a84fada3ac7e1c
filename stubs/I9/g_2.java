// Stand-in for a Retrofit-side completion holder (unsure which; reached through private members): the response or
// failure a call ended with.
package I9;

public class g_2 {
    public volatile Object response;
    public volatile Throwable failure;
}
