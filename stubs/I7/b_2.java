// Stand-in for the Unity Ads SCAR adapter's store of loaded ads by placement id (the SDK is not served here).
package I7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    public final Map<String, Object> b = new ConcurrentHashMap<>();
}
