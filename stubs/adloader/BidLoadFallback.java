// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adloader;

public class BidLoadFallback {
    public BidLoadFallback(AdLoader loader, bid.BidResponse response, shared.TaggedPair key, int slot, com.five_corp.ad.i_2 param, int kind) {}
}
