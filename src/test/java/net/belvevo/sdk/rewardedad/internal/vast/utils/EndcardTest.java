/*
 * Checks how Endcard chooses a companion ad of a VastAd for a screen size and renders it into a
 * WebView. The ad holds a 300x250 banner with an HTML resource URL and a 540x960 companion with a
 * static image, click tracking and a creativeView tracking URL. On a portrait screen the portrait
 * companion is expected, rendered as inline HTML with escaped attribute values. On a landscape
 * screen the banner is expected, loaded by URL. With no companion, or with one that has no
 * resource, nothing can be shown and nothing is rendered.
 */
package net.belvevo.sdk.rewardedad.internal.vast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.Collections;

import net.belvevo.sdk.rewardedad.internal.vast.VastAd;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastCompanionAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EndcardTest {

    static DisplayMetrics screen(int width, int height) {
        // Only the pixel size is filled in, which keeps the result independent of the Robolectric
        // display.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = width;
        metrics.heightPixels = height;
        return metrics;
    }

    @Test
    public void picksTheCompanionClosestToTheScreenAndRendersIt() {
        VastAd ad = new VastAd();
        ad.videoClickThroughUri = "https://ads.example/click?a=1&b=2";
        VastCompanionAd banner = new VastCompanionAd(300, 250);
        banner.htmlResourceUri = "https://ads.example/banner.html";
        VastCompanionAd portrait = new VastCompanionAd(540, 960);
        // The quote inside the image URL checks that it is escaped as &quot; in the src attribute
        // instead of ending the attribute.
        portrait.staticResource = new VastCompanionAd.StaticResource("https://ads.example/end\".png");
        portrait.clickTrackings.add("https://ads.example/clicked");
        portrait.trackings.put("creativeView", Arrays.asList("https://ads.example/viewed"));
        ad.creative.companionAds.addAll(Arrays.asList(banner, portrait));

        // On 1080x1920 the 540x960 companion, of the same 9:16 shape, is expected to win over the
        // 300x250 banner.
        Endcard endcard = new Endcard(ad, screen(1080, 1920));
        assertTrue(endcard.canShow());
        assertEquals(Arrays.asList("https://ads.example/clicked"), endcard.getCompanionAdClickTrackings());
        assertEquals(Arrays.asList("https://ads.example/viewed"), endcard.getCompanionAdTrackingEvent("creativeView"));
        // An event with no URLs gives an empty list, not null.
        assertEquals(Collections.emptyList(), endcard.getCompanionAdTrackingEvent("close"));

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        endcard.renderEndcard(webView);
        // The static image arrives as page data passed to the WebView, wrapped in a link to the
        // video click-through URL. Inside that link the & of the URL has to appear as &amp;.
        String page = shadowOf(webView).getLastLoadData().data;
        assertTrue(page.contains("<a href=\"https://ads.example/click?a=1&amp;b=2\">"));
        assertTrue(page.contains("src=\"https://ads.example/end&quot;.png\""));

        // On a landscape screen the banner is closer, and its HTML page loads by URL.
        WebView landscape = new WebView(RuntimeEnvironment.getApplication());
        // On 1920x1080 the wider banner is expected, and its HTML resource is loaded by URL rather
        // than inlined.
        new Endcard(ad, screen(1920, 1080)).renderEndcard(landscape);
        assertEquals("https://ads.example/banner.html", shadowOf(landscape).getLastLoadedUrl());
    }

    @Test
    public void withoutAUsableCompanionThereIsNothingToShow() {
        VastAd ad = new VastAd();
        Endcard none = new Endcard(ad, screen(1080, 1920));
        assertFalse(none.canShow());
        assertEquals(Collections.emptyList(), none.getCompanionAdClickTrackings());

        // A companion with a size but neither a static nor an HTML resource still leaves nothing
        // to show, and rendering then loads neither a URL nor data.
        ad.creative.companionAds.add(new VastCompanionAd(300, 250));
        Endcard empty = new Endcard(ad, screen(1080, 1920));
        assertFalse(empty.canShow());
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        empty.renderEndcard(webView);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(webView).getLastLoadData());
    }
}
