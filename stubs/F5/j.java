// Stands in for ExoPlayer 2.18.1's ListenerSet.ListenerHolder (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package F5;

public final class j {
    public final Object a;
    public final f_2.Builder b = new f_2.Builder();
    public boolean c;
    public boolean d;

    public j(Object listener) {
        this.a = listener;
    }
}
