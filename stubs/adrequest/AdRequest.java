// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adrequest;

public class AdRequest {
    public static class Placement { public Object slotId; }
    public static class Spec { public Placement placement; }
    public Spec spec;
    public int index;
}
