// Stand-in for ViewPager2's private PageAwareAccessibilityProvider: the pager it serves.
package common;

public class PagerAccessibilityProvider {
    public Object pager;
}
