// Stand-in for an unidentified library helper that folds several
// status codes (1 to 4) into one; here the highest code, the most severe, wins.
package report;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static int combine(int[] statuses) {
        int combined = 0;
        for (int status : statuses) {
            combined = Math.max(combined, status);
        }
        return combined;
    }
}
