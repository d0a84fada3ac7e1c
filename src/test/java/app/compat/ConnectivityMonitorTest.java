/*
 * Checks that a connectivity broadcast updates ConnectivityMonitor's state and reaches each
 * registered listener in order. The test sets the active network through the ConnectivityManager
 * shadow, broadcasts CONNECTIVITY_ACTION and idles the main looper, so the monitor's receiver has
 * run before each check.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.media3.common.util.NetworkTypeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
    @Test
    public void connectivityChangesReachTheListeners() {
        final Context context = RuntimeEnvironment.getApplication();
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final List<Integer> seen = new ArrayList<>();
        final NetworkTypeObserver.Listener listener = seen::add;

        // The listener goes straight into the monitor's list of weak references, so it stays
        // registered only while this local keeps it reachable.
        final ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(context);
        ((CopyOnWriteArrayList) monitor.listeners).add(new WeakReference<>(listener));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A connected Wi-Fi network gives state 2.
        assertEquals(2, monitor.getState());

        // Clearing the active network models the device losing its connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, monitor.getState());
        // The listener got each new state once, in broadcast order: 2 for Wi-Fi, then 1 with no
        // network.
        assertEquals(List.of(2, 1), seen);
    }
}
