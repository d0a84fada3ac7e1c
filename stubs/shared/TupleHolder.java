// Stand-in for androidx.core's private InputContentInfoCompat.InputContentInfoCompatBaseImpl (before API 25):
// the content URI, description and link URI it is made with.
package shared;

public class TupleHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TupleHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
