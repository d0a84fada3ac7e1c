// Stand-in for Firebase Crashlytics' AnalyticsEventReceiver (Firebase is not served here): told each analytics
// event.
package I6;

import android.os.Bundle;

public interface b_2 {
    void onEvent(String name, Bundle params);
}
