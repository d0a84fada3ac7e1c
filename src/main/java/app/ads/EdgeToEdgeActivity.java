/*
 * Base activity that turns on edge-to-edge drawing in onCreate. It picks an insets controller
 * suited to the running API level and uses it to request non-light status and navigation bar
 * appearance. It then installs a window-insets listener on the decor view.
 */
package app.ads;

import androidx.activity.EdgeToEdge;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;

import app.dispatch.CallbackDispatcher;
import app.wrapper.TaggedDelegate;

import androidx.appcompat.app.AppCompatActivity;

import control.InsetsControllerBase;

import java.util.WeakHashMap;

import viewcompat.InsetsControllerApi26;
import viewcompat.InsetsControllerApi35;
import viewcompat.InsetsControllerImpl;
import viewcompat.ViewRegistry;

public abstract class EdgeToEdgeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        final Window window = getWindow();
        final View decorView = window.getDecorView();
        final TaggedDelegate windowInsetsControllerCompat = new TaggedDelegate(decorView);
        final InsetsControllerBase insetsController;
        // API 35 and up, 30 to 34, 26 to 29, and older devices each take their own branch; the
        // last argument is 1 on API 30 and up and 0 below.
        if (Build.VERSION.SDK_INT >= 35) {
            insetsController = new InsetsControllerApi35(window, windowInsetsControllerCompat, 1);
        } else if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new InsetsControllerImpl(window, windowInsetsControllerCompat, 1);
        } else if (Build.VERSION.SDK_INT >= 26) {
            insetsController = new InsetsControllerApi26(window, windowInsetsControllerCompat, 0);
        } else {
            insetsController = new InsetsControllerImpl(window, windowInsetsControllerCompat, 0);
        }
        insetsController.setLightStatusBars(false);
        insetsController.setLightNavigationBars(false);

        final View contentView = getWindow().getDecorView();
        final WeakHashMap views = ViewRegistry.views;
        // contentView is the same decor view fetched above; the listener is a dispatcher of kind
        // 17 bound to this activity.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, new CallbackDispatcher(this, 17));
    }
}
