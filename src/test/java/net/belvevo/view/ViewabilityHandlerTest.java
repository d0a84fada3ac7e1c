/*
 * Tests ViewabilityHandler for banners. It polls how much of a banner is shown, using the main
 * looper, and passes each change to the banner's front web view through notifyExposure. The
 * WebView class records every report and has a switchable ready flag. banner lays a 320x50
 * AdBanner into a parent of a chosen height, so the shown share can be set exactly. idle moves the
 * paused main looper forward, so polls can be counted. The cases are polling until the banner is
 * destroyed, a window that goes away, the half-shown threshold, a web view that isn't ready and
 * the fullscreen variant.
 */
package net.belvevo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewabilityHandlerTest {

    /**
     * Implements only the web view interface, so no real web view is created. exposures keeps
     * every reported value in order, which shows both repeated reports and missing ones.
     */
    static final class WebView implements IBelvevoWebView {
        boolean ready = true;
        final List<Boolean> exposures = new ArrayList<>();

        @Override
        public boolean isReadied() {
            return ready;
        }

        @Override
        public void notifyExposure(boolean viewable) {
            exposures.add(viewable);
        }
    }

    // A 320x50 banner inside a parent that shows the given height of it.
    static AdBanner banner(int shownHeight, WebView webView) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        AdBanner banner = new AdBanner(parent.getContext());
        parent.addView(banner, new FrameLayout.LayoutParams(320, 50));
        // Measuring exactly at 320x50 gives the banner its full height. Laying the parent out at
        // shownHeight then leaves only shownHeight of the banner's 50 rows inside the parent.
        parent.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 320, shownHeight);
        // Status and front web view are set directly, so no ad has to load before the handler sees
        // a banner in view state.
        banner.status = BannerStatus.VIEW;
        banner.currentFrontWebView = webView;
        return banner;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pollsAndReportsEachChangeOfExposureUntilDestroyed() {
        WebView webView = new WebView();
        AdBanner banner = banner(50, webView);
        ViewabilityHandler handler = new ViewabilityHandler.AdBannerViewabilityHandler(new Handler(Looper.getMainLooper()), banner);

        handler.onWindowVisibilityChanged(View.VISIBLE);
        // The first poll falls within the first 200 ms and reports true. The further 600 ms of
        // polls bring no change, so one true is recorded, not one per poll.
        idle(200);
        idle(600);
        assertEquals(Arrays.asList(true), webView.exposures);

        // Hidden: nothing of it is shown any more.
        FrameLayout parent = (FrameLayout) banner.getParent();
        parent.layout(0, 0, 320, 0);
        // A zero-height parent hides the banner, and the visibility change reports false at once,
        // without waiting for a poll.
        handler.onWindowVisibilityChanged(View.INVISIBLE);
        assertEquals(Arrays.asList(true, false), webView.exposures);
        idle(200);
        // While the banner stays hidden, polling does not repeat the false report.
        assertEquals(Arrays.asList(true, false), webView.exposures);
        // Restoring the full height makes the next poll report true again.
        parent.layout(0, 0, 320, 50);
        idle(200);
        assertEquals(Arrays.asList(true, false, true), webView.exposures);

        // Once the status is DESTROY, the next poll reports false and schedules no further poll,
        // so nothing is left queued on the main looper.
        banner.status = BannerStatus.DESTROY;
        idle(200);
        assertEquals(Arrays.asList(true, false, true, false), webView.exposures);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void windowGoneWhileLaidOutOnScreenReportsNotViewable() {
        WebView webView = new WebView();
        // 35 of 50 rows is over half, so the first poll reports true. GONE then reports false
        // right away.
        ViewabilityHandler handler = new ViewabilityHandler.AdBannerViewabilityHandler(new Handler(Looper.getMainLooper()), banner(35, webView));
        handler.onWindowVisibilityChanged(View.VISIBLE);
        idle(200);
        handler.onWindowVisibilityChanged(View.GONE);
        assertEquals(Arrays.asList(true, false), webView.exposures);
    }

    @Test
    public void needsHalfTheBannerShownAndAReadyWebView() {
        WebView webView = new WebView();
        // 25 of 50 rows is exactly half and counts as viewable; 24 rows does not.
        assertTrue(new ViewabilityHandler.AdBannerViewabilityHandler(new Handler(Looper.getMainLooper()), banner(25, webView)).isViewable());
        assertFalse(new ViewabilityHandler.AdBannerViewabilityHandler(new Handler(Looper.getMainLooper()), banner(24, webView)).isViewable());

        webView.ready = false;
        ViewabilityHandler notReady = new ViewabilityHandler.AdBannerViewabilityHandler(new Handler(Looper.getMainLooper()), banner(50, webView));
        assertFalse(notReady.isViewable());
        // With the web view not ready, setIsViewable reports nothing, so exposures stays empty.
        notReady.setIsViewable(true);
        assertEquals(Arrays.asList(), webView.exposures);

        AdFullscreenBanner fullscreen = new AdFullscreenBanner(RuntimeEnvironment.getApplication());
        fullscreen.status = BannerStatus.VIEW;
        // The fullscreen banner has no layout and no front web view set, and even in view state it
        // is expected not to be viewable.
        assertFalse(new ViewabilityHandler.AdFullscreenBannerViewabilityHandler(new Handler(Looper.getMainLooper()), fullscreen).isViewable());
    }
}
