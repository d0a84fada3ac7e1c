/*
 * Dialog button listener that passes each click, together with its dialog and button index, to one
 * of four static handlers chosen by kind. Kinds 0 to 2 cast the stored target to a WebView
 * JsResult, and any other kind casts it to a presenter object.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Xb;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target is typed as Object because its real type depends on kind. A mismatch fails at the
     * cast in onClick.
     */
    public DialogClickListener(Object result, int i) {
        kind = i;
        target = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                Xb.b((JsResult)target, dialog, which);
                break;
            }

            case 1: {
                Xb.c((JsResult)target, dialog, which);
                break;
            }

            case 2: {
                Xb.a((JsResult)target, dialog, which);
                break;
            }

            default: {
                com.vungle.ads.internal.presenter.g_2.a((com.vungle.ads.internal.presenter.g_2) target, dialog, which);
                break;
            }
        }
    }
}
