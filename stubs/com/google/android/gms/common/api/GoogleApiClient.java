// Stand-in for Google Play services' class of this name (play-services-base is not in the build); only what the app's code uses.
package com.google.android.gms.common.api;

public class GoogleApiClient {
    public interface OnConnectionFailedListener { void onConnectionFailed(com.google.android.gms.common.ConnectionResult result); }
}
