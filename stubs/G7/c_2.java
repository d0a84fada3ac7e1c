// Stand-in for the Unity Ads SCAR adapter's ad request (the SDK is not served here): a is the placement id.
package G7;

public class c_2 {
    public String a;
}
