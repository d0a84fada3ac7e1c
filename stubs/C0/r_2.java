// Stands in for ExoPlayer 2.18.1's StreamVolumeManager's volume change receiver (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package C0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class r_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
