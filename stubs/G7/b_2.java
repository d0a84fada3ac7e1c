// Stand-in for the Unity Ads SCAR adapter's load listener (the SDK is not served here).
package G7;

public interface b_2 {
    void onAdLoaded();
}
