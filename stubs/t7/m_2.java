// Stand-in for Firebase Sessions' settings cache (not served): refreshing it has nothing to load and
// completes at once.
package t7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class m_2 {
    public Object b(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
