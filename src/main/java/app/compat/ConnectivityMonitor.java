/*
 * Holds one network-type value and tells weakly held NetworkTypeObserver listeners when it
 * changes. getInstance builds one shared instance from a Context, and that constructor registers a
 * receiver for the connectivity-change broadcast. Callers such as DisplayInfoCallback push new
 * values through the static updateState, which compares and stores under lock and then notifies
 * outside it.
 */
package app.compat;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.NetworkTypeObserver;

import callback.Callback;
import execution.ExecutionContext;
import flow.FlowSource;
import record.RecordKey;
import report.ReportSink;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectivityMonitor {
    // Shared instance created by getInstance.
    public static ConnectivityMonitor instance;

    /**
     * Current network-type value; updateState and getState touch it only while holding lock.
     */
    public int state;
    /**
     * These three Object fields hold different types depending on the constructor used; the
     * Context constructor sets a main-looper Handler, a CopyOnWriteArrayList of WeakReference
     * listeners and a plain lock object.
     */
    public final Object handler;
    public final Object listeners;
    public final Object lock;

    public ConnectivityMonitor(final int state, final RecordKey key, final ReportSink sink, final String name){
        super();

        this.state = state;
        this.handler = key;
        this.listeners = sink;
        this.lock = name;
    }

    public static void updateState(final ConnectivityMonitor connectivityMonitor, final int state){
        final boolean changed;
        synchronized(connectivityMonitor.lock){
            // An equal value returns without notifying, so repeated reports of the same type reach
            // no listener.
            if (connectivityMonitor.state == state){
                changed = false;
            }else{
                connectivityMonitor.state = state;
                changed = true;
            }
        }

        // Listeners are called after the lock is released, so a slow listener does not keep other
        // threads from reading or setting the state.
        if (changed){
            // The CopyOnWriteArrayList iterator walks a snapshot, so removing cleared references
            // inside the loop does not disturb it.
            final Iterator iterator = ((CopyOnWriteArrayList) connectivityMonitor.listeners).iterator();

            while(iterator.hasNext()){
                final Reference reference = (WeakReference) iterator.next();
                final NetworkTypeObserver.Listener listener = (NetworkTypeObserver.Listener) reference.get();
                // A reference whose listener has been collected is dropped from the list instead
                // of being notified.
                if ((listener != null)){
                    listener.onNetworkTypeChanged(state);
                }else{
                    ((CopyOnWriteArrayList) connectivityMonitor.listeners).remove(reference);
                }
            }
        }

    }

    /**
     * Synchronized on the class so concurrent first calls build one instance; the Context passed
     * on later calls is ignored.
     */
    synchronized public static ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityMonitor(context);
        }
        return(instance);
    }

    public int getState(){
        synchronized (this.lock){
            return this.state;
        }
    }

    public ConnectivityMonitor(final Context applicationContext){
        super();

        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();

        // Starting at 0 means the first update to any other value notifies listeners.
        this.state = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        applicationContext.registerReceiver(new ConnectivityReceiver(this, 0), intentFilter);
    }

    public ConnectivityMonitor(final FlowSource source, final int state, final Callback callback, final ExecutionContext executionContext){
        super();

        this.handler = source;
        this.state = state;
        this.listeners = callback;
        this.lock = executionContext;
    }
}
