// Stand-in for the Unity Ads SCAR adapter's interstitial ad (the SDK is not served here); its type only.
package K7;

public class f_2 {
}
