// Stand-in for a datatransport library module (not served here) that holds the application context in b.
package k7;

public class c_2 {
    public Object b;

    public c_2(Object context) {
        this.b = context;
    }
}
