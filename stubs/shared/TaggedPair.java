// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package shared;

public class TaggedPair {
    public final int tag;
    public final Object first;
    public final Object second;
    public TaggedPair(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
