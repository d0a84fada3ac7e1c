/*
 * Dialog button listener that carries a geolocation permission callback and an origin string. On
 * each click it passes them, with the dialog and button index, to one of two static handlers on
 * Xb: kind 0 picks a, and any other value picks b.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Xb;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GeolocationPermissions.Callback callback;
    public final String text;

    public GeoPermissionClickListener(GeolocationPermissions.Callback callback, String origin, int i) {
        kind = i;
        this.callback = callback;
        text = origin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Xb.a(callback, text, dialog, which);
                break;
            }

            default: {
                Xb.b(callback, text, dialog, which);
                break;
            }
        }
    }
}
