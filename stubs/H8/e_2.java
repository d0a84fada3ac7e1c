// Stand-in for a library internal (unsure which) whose shared instance a is touched when an H8 source is wrapped.
package H8;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }
}
