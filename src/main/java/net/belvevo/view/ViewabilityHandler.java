/*
 * Decides whether a banner counts as viewable and tells the front web view when that state
 * changes. isViewable requires VIEW status, a ready front web view, and at least half of the
 * measured area visible on screen. When the window becomes visible, a 200 ms loop on the supplied
 * Handler recomputes the state and reschedules itself until status becomes DESTROY. setIsViewable
 * passes on only changes, through notifyExposure. The two nested subclasses supply status, web
 * view and measurements from AdBanner and AdFullscreenBanner.
 */
package net.belvevo.view;

import android.graphics.Rect;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * AdBanner、AdFullscreenBanner の視認性を判定します。
 */
abstract class ViewabilityHandler {

    @NonNull
    public abstract BannerStatus getStatus();

    @Nullable
    public abstract IBelvevoWebView getCurrentFrontWebView();

    public abstract int getMeasuredWidth();
    public abstract int getMeasuredHeight();
    public abstract boolean getLocalVisibleRect(@NonNull Rect r);

    protected static final long VIEWABLE_CHECK_CYCLE = 200;  // 0.2s
    /**
     * Last state sent to the web view; starting false means the first viewable result produces a
     * notification.
     */
    protected boolean isViewableFlag = false;
    private final Handler handler;

    public ViewabilityHandler(@NonNull Handler handler) {
        this.handler = handler;
    }

    public Rect getLocalVisibleRect() {
        Rect r = new Rect();
        // Null means no part of the view is visible on screen.
        return (getLocalVisibleRect(r) ? r : null);
    }

    public boolean isViewable(){
        if (getStatus() != BannerStatus.VIEW) {
            return false;
        }

        IBelvevoWebView currentFrontWebView = getCurrentFrontWebView();
        if (null == currentFrontWebView || !currentFrontWebView.isReadied()) {
            return false;
        }

        Rect localVisibleRect = getLocalVisibleRect();
        if (null == localVisibleRect)
            return false;

        // For a 320x50 banner showing a 320x25 strip, 8000 / 16000 = 0.5, which counts as
        // viewable; an unmeasured view with zero area is treated as not viewable instead of being
        // divided by.
        double displayArea = getMeasuredWidth() * getMeasuredHeight();
        if (displayArea == 0) return false;
        double viewableArea = localVisibleRect.width() * localVisibleRect.height();

        return (0.5 <= (viewableArea / displayArea));
    }

    public void notifyExposure(){
        // Sends the stored flag, not a fresh isViewable result.
        getCurrentFrontWebView().notifyExposure(isViewableFlag);
    }

    public void onWindowVisibilityChanged(int visibility) {
        // Visibility values other than these three are ignored.
        switch (visibility) {
            case android.view.View.INVISIBLE:
            case android.view.View.GONE:
                setIsViewable(false);
                break;
            case android.view.View.VISIBLE:
                // Each VISIBLE event posts its own chain of checks on the handler.
                scheduleViewableCheck();
                break;
        }
    }

    /**
     * 一定時間おきに画面がアクティブかをチェックします。
     */
    public void scheduleViewableCheck(){
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setIsViewable(isViewable());
                // The check above still runs once more in the cycle where status is DESTROY; only
                // the rescheduling stops.
                if (getStatus() != BannerStatus.DESTROY) {
                    scheduleViewableCheck();
                }
            }
        }, VIEWABLE_CHECK_CYCLE);
    }

    /**
     * アクティブならtrueを設定します
     */
    public void setIsViewable(boolean isActive){
        IBelvevoWebView currentFrontWebView = getCurrentFrontWebView();
        // A change arriving before the web view is ready is dropped without touching the flag, so
        // the next polling cycle can deliver it.
        if (null == currentFrontWebView || !currentFrontWebView.isReadied()) {
            return;
        }

        // 状態に変化がないなら何もしない
        if(this.isViewableFlag == isActive){
            return;
        }
        this.isViewableFlag = isActive;
        notifyExposure();
    }

    public void setVisibility(int visibility) {
        // Routes view visibility changes through the same handling as window visibility changes.
        onWindowVisibilityChanged(visibility);
    }

    /**
     * 判定に必要な情報を AdBanner から取得する。
     */
    public static class AdBannerViewabilityHandler extends ViewabilityHandler {
        @NonNull
        private final AdBanner self;

        public AdBannerViewabilityHandler(@NonNull Handler handler, @NonNull AdBanner self) {
            super(handler);
            this.self = self;
        }

        @NonNull
        public BannerStatus getStatus() {
            // Reads the banner's status field directly on each check, so changes to it take effect
            // on the next cycle.
            return this.self.status;
        }

        @Nullable
        public IBelvevoWebView getCurrentFrontWebView() {
            return this.self.currentFrontWebView;
        }

        public int getMeasuredWidth() {
            return this.self.getMeasuredWidth();
        }

        public int getMeasuredHeight() {
            return this.self.getMeasuredHeight();
        }

        public boolean getLocalVisibleRect(@NonNull Rect r) {
            return this.self.getLocalVisibleRect(r);
        }
    }

    /**
     * 判定に必要な情報を AdFullscreenBanner から取得する。
     */
    public static class AdFullscreenBannerViewabilityHandler extends ViewabilityHandler {
        @NonNull
        private final AdFullscreenBanner self;

        public AdFullscreenBannerViewabilityHandler(@NonNull Handler handler, @NonNull AdFullscreenBanner self) {
            super(handler);
            this.self = self;
        }

        @NonNull
        public BannerStatus getStatus() {
            return this.self.status;
        }

        @Nullable
        public IBelvevoWebView getCurrentFrontWebView() {
            // The fullscreen banner exposes its single webView as the front web view.
            return this.self.webView;
        }

        public int getMeasuredWidth() {
            return this.self.getMeasuredWidth();
        }

        public int getMeasuredHeight() {
            return this.self.getMeasuredHeight();
        }

        public boolean getLocalVisibleRect(@NonNull Rect r) {
            return this.self.getLocalVisibleRect(r);
        }
    }
}
