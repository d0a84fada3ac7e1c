// Media3's C constants under their R8 name: a = UUID_NIL.
package z0;

import androidx.media3.common.C;

import java.util.UUID;

public final class g_2 {
    public static final UUID a = C.UUID_NIL;

    private g_2() {
    }
}
