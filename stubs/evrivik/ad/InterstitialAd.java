// Stands in for the Five ad SDK (not served here; renamed in the app's build): an ad's state, held under its lock, and what a loaded
// instance is built from.
package evrivik.ad;

import android.content.Context;

import com.five_corp.ad.EvriVikInterface;
import com.five_corp.ad.a_2;

public final class InterstitialAd implements EvriVikInterface {
    public final Object lock = new Object();
    public a_2 adInstance;
    public AdStateToString state = AdStateToString.NOT_LOADED;
    public callback.DownloadRequest listener;
    public String requestId;
    public core.LogSink helper;
    public Context context;
    public Object adParams;
    public Object container;
    public Object adConfig;
    public Object actionContext;
    public a_2.Binder binder;
}
