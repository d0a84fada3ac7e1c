// Stand-in for the Unity Ads SCAR adapter's load request (the SDK is not served here): b the ad request, c the
// store of loaded ads, d the loaded ad.
package I7;

public class a_2 {
    public Object b;
    public Object c;
    public Object d;
}
