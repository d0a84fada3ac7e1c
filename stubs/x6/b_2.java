// Stand-in for a Firebase Crashlytics helper (Firebase is not served here; unsure which) called as a crash starts
// being handled; it does nothing here.
package x6;

public final class b_2 {
    private b_2() {
    }

    public static void r() {
    }
}
