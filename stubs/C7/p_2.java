// Stand-in for the helper (unsure which library) that hands a Retrofit call's outcome to an I9.g_2.
package C7;

public final class p_2 {
    private p_2() {
    }

    public static void o(I9.g_2 target, Object response) {
        target.response = response;
    }

    public static void q(I9.g_2 target, Throwable failure) {
        target.failure = failure;
    }
}
