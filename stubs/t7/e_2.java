// Stand-in for Firebase Sessions' remote settings (not served; no Firebase project here): updating
// the settings has nothing to fetch and completes at once.
package t7;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class e_2 {
    public Object d(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
