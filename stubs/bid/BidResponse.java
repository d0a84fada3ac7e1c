// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package bid;

public class BidResponse {
    public final String sl;
    public final String ld;
    public final AdPayload ad;
    public BidResponse(String sl, String ld, AdPayload ad) {
        this.sl = sl;
        this.ld = ld;
        this.ad = ad;
    }
}
