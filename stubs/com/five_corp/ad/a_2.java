// Stand-in for a Five ad SDK class; the SDK is not served here. Only the members the app's code uses.
package com.five_corp.ad;

public class a_2 implements com.five_corp.ad.internal.hub.ad_instance.d_2 {
    /** Inline layout of the ad, or null when it shows full screen. */
    public adview.AdLayout c;
    public fullscreen.FullscreenController v;
    public double t;
    public adstate.ImpressionTracker o;
    public Player h = new Player();
    /** The ad's handler, on which its listeners are told of changes. */
    public android.os.Handler d;
    /** The ad's sound state with its observers, guarded by lock. */
    public SoundContext n = new SoundContext();
    public static class SoundContext {
        public final Object lock = new Object();
        public Object state;
        public Object observers = new observers.ObserverList();
        public boolean audioActive;
        public SoundContext audioSource() { return this; }
        public boolean isActive() { return audioActive; }
    }
    public static class Player {
        public int getCurrentPositionMs() { return 0; }
        /** Reports a click to the ad's click listeners. */
        public void g() {}
    }
    public void b(int positionMs) {}

    public a_2() {}

    /** A loaded ad instance (AdStateHandler builds one from the ad's parts and the selected ad). */
    public a_2(android.content.Context context, Object adParams, Object container, Object adConfig, Object actionContext,
            response.AdResponse adResponse, core.LogSink logger, Binder binder) {}

    /** Click on the ad. */
    public void h() {}

    /** Click on the ad report button. */
    public void k() {}

    /** Holds the ad's request holder (request.RequestHolder). */
    public static final class Binder {
        public Object holder;
    }
}
