// Stands in for the Five ad SDK (not served here): an ad's state, held under its lock, and what a loaded
// instance is built from.
package com.five_corp.ad;

import android.content.Context;

public final class BannerAd implements FiveAdInterface {
    public final Object lock = new Object();
    public a_2 adInstance;
    public AdState state = AdState.NOT_LOADED;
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
