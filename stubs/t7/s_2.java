// Stand-in for Firebase Sessions' settings fetcher (not served): a fetch has no server to reach and
// completes at once.
package t7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class s_2 {
    public Object c(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
