// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adloader;

public class BidAdLoader {
    public BidAdLoader(AdLoader loader, bid.BidResponse response, shared.SignalBundle bundle, int slot, com.five_corp.ad.h_2 extra, com.five_corp.ad.i_2 param) {}
}
