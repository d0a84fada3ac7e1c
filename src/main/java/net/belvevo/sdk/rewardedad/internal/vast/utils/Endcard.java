/*
 * Picks one companion ad from a VAST ad's creative to serve as the end card and decides how to
 * render it. The constructor ranks the companions against the display metrics with
 * sortCompanionAds and keeps the first. It then fixes a Type from the resource that companion
 * carries: an HTML URI, then an iframe URI, then a static image, which gets wrapped in generated
 * HTML. canShow and renderEndcard act on that Type, and the tracking getters read from the same
 * selected companion, returning empty lists when none was chosen.
 */
package net.belvevo.sdk.rewardedad.internal.vast.utils;

import util.StringUtils;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.belvevo.sdk.rewardedad.internal.vast.VastAd;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastCompanionAd;

public class Endcard {

    /**
     * Chosen once in the constructor; NONE covers both "no companion" and "companion with no
     * usable resource", and renderEndcard loads nothing for it.
     */
    public enum Type {
        IFRAME,
        HTML,
        STATIC_IMAGE,
        NONE
    }

    @Nullable
    private VastCompanionAd companionAd;
    private final Type type;

    @Nullable
    private String uri;          // for IFRAME or HTML

    /**
     * Built only in the STATIC_IMAGE branch; renderEndcard hands it to loadData as UTF-8
     * text/html.
     */
    @Nullable
    private String generatedHtml; // for STATIC_IMAGE

    /**
     * The type field is final, so every branch below must assign it exactly once; uri and
     * generatedHtml stay null outside their own branches.
     */
    public Endcard(@NonNull VastAd vastAd, @NonNull DisplayMetrics metrics) {
        this.companionAd = selectCompanionAd(vastAd.creative.companionAds, metrics);
        if (null != this.companionAd) {
            // The order of these checks sets the precedence when a companion carries several
            // resources: HTML is taken first, static image last.
            if (null != this.companionAd.htmlResourceUri) {
                this.type = Type.HTML;
                this.uri = this.companionAd.htmlResourceUri;
            } else if (null != this.companionAd.iframeResourceUri) {
                this.type = Type.IFRAME;
                this.uri = this.companionAd.iframeResourceUri;
            } else if (null != this.companionAd.staticResource) {
                this.type = Type.STATIC_IMAGE;
                // The page centres the image, scales it to fit within the viewport, disables text
                // selection and wraps the image in a link to the video click-through URI; both
                // inserted values go through escapeAttribute so a quote in them cannot end the
                // attribute early.
                this.generatedHtml = StringUtils.concat(
                        "<!DOCTYPE html>" +
                                "<head><meta name=viewport content=\"width=device-width,initial-scale=1,minimum-scale=1.0,maximum-scale=1.0,user-scalable=no\"><style>* { -webkit-user-select: none; -webkit-touch-callout: none; }</style></head>" +
                                "<body style=\"margin: 0px; padding: 0px; background-color: black;\">" +
                                "<div style=\"height: 100%; background-color: black;\">" +
                                "<a href=\"", escapeAttribute(vastAd.getVideoClickThroughUri()), "\">" +
                                "<img style=\"position: absolute; top: 0; bottom: 0; left: 0; right: 0; margin: auto; max-width: 100%; max-height: 100%; background-color: black;\" src=\"", escapeAttribute(this.companionAd.staticResource.uri), "\"/>" +
                                "</a></div></body></html>");
            } else {
                this.type = Type.NONE;
            }
        } else {
            this.type = Type.NONE;
        }
    }

    @Nullable
    private static String escapeAttribute(@Nullable String value) {
        // htmlEncode turns characters such as <, >, & and quotes into entities; null passes
        // through unchanged.
        return (null == value) ? null : TextUtils.htmlEncode(value);
    }

    @Nullable
    private static VastCompanionAd selectCompanionAd(List<VastCompanionAd> adList, DisplayMetrics metrics) {
        // No companions gives null, which sends the constructor to Type.NONE; the list itself must
        // not be null or size() throws.
        if (0 == adList.size())
            return null;

        List<VastCompanionAd> sortedAdList = Endcard.sortCompanionAds(adList, metrics);
        return sortedAdList.get(0);
    }

    /**
     * Returns a sorted copy with the best match first and leaves the caller's list untouched.
     */
    public static List<VastCompanionAd> sortCompanionAds(List<VastCompanionAd> companionAds, final DisplayMetrics metrics) {
        List<VastCompanionAd> sortedCompanionAds = new ArrayList<>(companionAds);
        // For example, a 1080x1920 portrait screen gives 0.5625.
        final float aspectRatio = (float) metrics.widthPixels / metrics.heightPixels;

        // 1. 最もアスペクト比が似ているものを選択
        // 2. 同じアスペクト比が複数存在すれば、最も画面サイズに近いものを選択
        //    2-1. 画面サイズは short side と long side の比で算出
        // 3. 同じ画面サイズのものが複数存在すれば、高さの大きい方を選択
        Collections.sort(sortedCompanionAds, new Comparator<VastCompanionAd>() {
            @Override public int compare(VastCompanionAd lhs, VastCompanionAd rhs) {
                float lhsAspectRatio = lhs.width / lhs.height;
                float rhsAspectRatio = rhs.width / rhs.height;

                // When ratios differ, the one nearer the screen ratio sorts first; on a 0.5625
                // screen a 0.5 ad precedes a 1.0 ad.
                if (lhsAspectRatio != rhsAspectRatio) {
                    return (Math.abs(aspectRatio - lhsAspectRatio) > Math.abs(aspectRatio - rhsAspectRatio)) ? 1 : -1;
                }

                // Each dimension contributes larger/smaller, so an exact size match scores 2 and
                // any mismatch scores more; on a 1080x1920 screen a 540x960 ad scores 2 + 2 = 4.
                float lhsSizeRatio = Math.max(metrics.heightPixels, lhs.height) / Math.min(metrics.heightPixels, lhs.height) +
                        Math.max(metrics.widthPixels, lhs.width) / Math.min(metrics.widthPixels, lhs.width);
                float rhsSizeRatio = Math.max(metrics.heightPixels, rhs.height) / Math.min(metrics.heightPixels, rhs.height) +
                        Math.max(metrics.widthPixels, rhs.width) / Math.min(metrics.widthPixels, rhs.width);

                if (lhsSizeRatio != rhsSizeRatio) {
                    return (lhsSizeRatio > rhsSizeRatio) ? 1 : -1;
                }

                // Arguments are reversed so that, on equal aspect and size scores, the taller ad
                // sorts first.
                return Float.compare(rhs.height, lhs.height);
            }
        });

        return sortedCompanionAds;
    }

    public boolean canShow() {
        return (Type.NONE != this.type);
    }

    @NonNull
    public List<String> getCompanionAdClickTrackings() {
        if (null == this.companionAd)
            return Collections.emptyList();

        return this.companionAd.clickTrackings;
    }

    @NonNull
    public List<String> getCompanionAdTrackingEvent(String eventName) {
        if (null == this.companionAd)
            return Collections.emptyList();

        // Trackings are looked up by event name; an event the companion does not list yields an
        // empty list rather than null.
        List<String> trackings = this.companionAd.trackings.get(eventName);
        return ((null == trackings) ? Collections.emptyList() : trackings);
    }

    public void renderEndcard(WebView targetWebView) {
        // Type.NONE matches neither branch, so the WebView is left as it is.
        if (Type.IFRAME == this.type || Type.HTML == this.type) {
            targetWebView.loadUrl(this.uri);
        } else if (Type.STATIC_IMAGE == this.type) {
            targetWebView.loadData(this.generatedHtml, "text/html", "utf-8");
        }
    }
}
