/*
 * Adapts ViewPager2 page-change events to one of three targets, chosen by kind. Kind 0 sends each
 * page selection to a PlayerActivity's view model. Kind 1 tells a PageStateTracker to update on
 * scroll-state changes and selections. Kind 2, built by the no-argument constructor, passes every
 * event on to a list of other callbacks. Events that a kind does not handle fall through to an
 * empty default.
 */
package app.ads;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import androidx.viewpager2.widget.ViewPager2;

import tiktok.downloader.nowatermark.save.video.view.activity.PlayerActivity;

import widget.PageStateTracker;

public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {
    /**
     * Decides how target is cast in each callback; if kind does not match target's real type, the
     * first event fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (kind) {
            // Passes false on every scroll-state change; the new state value itself is not
            // forwarded.
            case 1:
                ((PageStateTracker) target).update(false);
                break;
            case 2:
                try {
                    for (ViewPager2.OnPageChangeCallback l : (ArrayList<ViewPager2.OnPageChangeCallback>) target) {
                        l.onPageScrollStateChanged(state);
                    }
                    break;
                } catch (ConcurrentModificationException cme) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", cme);
                }
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 2:
                try {
                    for (ViewPager2.OnPageChangeCallback l : (ArrayList<ViewPager2.OnPageChangeCallback>) target) {
                        l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    break;
                } catch (ConcurrentModificationException cme) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", cme);
                }
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                PlayerActivity activity = (PlayerActivity) target;
                int i = PlayerActivity.INITIAL_FLAG;
                activity.getViewModel().updatePageLabel(position);
                break;

            case 1:
                ((PageStateTracker) target).update(false);
                break;
            // Any kind other than 0 or 1 lands here, so target must then be the callback list.
            default:
                try {
                    for (ViewPager2.OnPageChangeCallback l : (ArrayList<ViewPager2.OnPageChangeCallback>) target) {
                        l.onPageSelected(position);
                    }
                    break;
                } catch (ConcurrentModificationException cme) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", cme);
                }
        }
    }

    /**
     * Builds kind 2 with an empty list of initial capacity 3; an event reaches only the callbacks
     * in target when it fires.
     */
    public CallbackDispatcher() {
        super();
        this.kind = 2;
        this.target = new ArrayList(3);
    }
}
