// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adloader;

public class LoadErrorTask implements Runnable {
    public LoadErrorTask(AdLoader loader, com.five_corp.ad.i_2 param, adcore.AdError error, Object first, Object second, int slot) {}
    @Override public void run() {}
}
