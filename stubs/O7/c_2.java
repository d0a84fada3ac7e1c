// Stand-in for the Unity Ads SCAR adapter's rewarded ad (the SDK is not served here); its type only.
package O7;

public class c_2 {
}
