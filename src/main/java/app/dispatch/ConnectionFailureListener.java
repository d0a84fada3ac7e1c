/*
 * Google API client connection-failure listener that holds no state and passes each
 * ConnectionResult straight to X6.a.
 */
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.X6;

public final class ConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
    public ConnectionFailureListener() {}

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        X6.a(result);
    }
}
