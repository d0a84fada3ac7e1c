// Stand-in for a library internal (unsure which) whose shared instance a is touched when an H8 source is wrapped.
package H8;

public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
