// Stands in for ExoPlayer 2.18.1's lambda that releases the analytics collector (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package H5;

public final class k_2 implements Runnable {
    public final Object a;
    public final int b;

    public k_2(Object a, int kind) {
        this.a = a;
        this.b = kind;
    }

    @Override
    public void run() {
    }
}
