package pager;

import androidx.viewpager2.widget.ViewPager2;

/** ViewPager2's OnPageChangeCallback under the name app.ads.CallbackDispatcher extends. */
public abstract class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
