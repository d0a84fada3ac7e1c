/*
 * Returns the serializer held in h_2's field a.
 */
package t7;

public final class i_2 {
    public final kotlinx.serialization.KSerializer serializer() {
        return h_2.a;
    }
}
