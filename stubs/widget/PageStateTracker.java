// Stands in for ViewPager2's package-private FragmentStateAdapter.FragmentMaxLifecycleEnforcer (the called
// member only: updateFragmentMaxLifecycle).
package widget;

public interface PageStateTracker {
    void update(boolean dataSetChanged);
}
