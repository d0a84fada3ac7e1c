// Stand-in for the datatransport library's Dagger provider interface (not served here): get() gives the value.
package V2;

public interface a_2 {
    Object get();
}
