/*
 * Exercises FragmentManagerWrapper and FragmentWrapper with both fragment libraries. A
 * FragmentActivity gets the AndroidX Support variant and a plain Activity gets the Framework
 * variant. Fragments are attached headless by tag, found again through the wrappers and detached
 * by tag. The test expects detach to return true while the tag is attached and false once that
 * removal has run. Each attach or detach is followed by executePendingTransactions, because a
 * committed transaction only takes effect once executed, and the later lookups and results depend
 * on that.
 */
package net.belvevo.sdk.rewardedad.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import net.belvevo.sdk.rewardedad.internal.launcher.FragmentManagerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentWrapperTest {

    @Test
    public void attachesHeadlessFragmentsAndFindsThemThroughTheWrappers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The argument's static type is plain Activity, so picking the Support variant has to rest
        // on the runtime type of the activity.
        FragmentManagerWrapper<?, ?> activityManager = FragmentManagerWrapper.from((Activity) activity);
        assertTrue(activityManager instanceof FragmentManagerWrapper.Support);

        Fragment parent = new Fragment();
        ((FragmentManagerWrapper.Support) activityManager).attachFragment(parent, "parent");
        // The parent is not attached to a host until this add runs, and its child fragment manager
        // can only be used after that.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment child = new Fragment();
        FragmentManagerWrapper.from(parent).attachFragment(child, "child");
        parent.getChildFragmentManager().executePendingTransactions();

        // The list holds wrappers: get() unwraps each one to its fragment, and getActivity reaches
        // the hosting activity through the parent.
        List<FragmentWrapper<Fragment>> children = FragmentWrapper.from(parent).getFragments();
        assertEquals(1, children.size());
        assertSame(child, children.get(0).get());
        assertSame(activity, children.get(0).getActivity());
        // The child belongs to its parent fragment's manager.
        assertTrue(FragmentWrapper.from(child).getParentFragmentManager().detachFragment("child"));

        // The first detach by tag succeeds; once that removal has been executed the tag is gone,
        // so a second detach reports false.
        assertTrue(activityManager.detachFragment("parent"));
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(activityManager.detachFragment("parent"));
    }

    @Test
    public void aPlainActivityUsesTheFrameworkManager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentManagerWrapper<?, ?> manager = FragmentManagerWrapper.from(activity);
        // A plain Activity has no support fragment manager, so the wrapper uses the framework
        // FragmentManager instead.
        assertTrue(manager instanceof FragmentManagerWrapper.Framework);

        android.app.Fragment fragment = new android.app.Fragment();
        ((FragmentManagerWrapper.Framework) manager).attachFragment(fragment, "ad");
        activity.getFragmentManager().executePendingTransactions();
        assertSame(activity, FragmentWrapper.from(fragment).getActivity());
        // The fragment's parent manager is wrapped in the same Framework variant as the activity's
        // manager.
        assertTrue(FragmentWrapper.from(fragment).getParentFragmentManager() instanceof FragmentManagerWrapper.Framework);
        assertTrue(manager.detachFragment("ad"));
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(manager.detachFragment("ad"));
    }
}
