// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adreport;

public class ErrorReport {
    public ErrorReport(bid.AdPayload ad, shared.TaggedPair key, int slot, adcore.AdError error, platform.StateSnapshot snapshot, long timestamp, Long elapsed, ReportInfo info) {}
}
