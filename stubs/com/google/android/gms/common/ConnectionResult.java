// Stand-in for Google Play services' class of this name (play-services-base is not in the build); only what the app's code uses.
package com.google.android.gms.common;

public class ConnectionResult {

}
