// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adselect;

public class AdSession {
    public static class Request { public shared.TaggedPair key; }
    public bid.AdPayload ad;
    public Request request;
    public int slot;
    public long elapsed;
    public adreport.ReportInfo reportInfo;
}
