/*
 * Checks that DisplayResolver reports the pixel size and density of the display a view is attached
 * to, and gives null for a view attached to no window. The Robolectric qualifiers fix the screen,
 * so the expected numbers follow from them.
 */
package net.belvevo.sdk.rewardedad.internal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DisplayResolverTest {

    @Test
    public void readsTheDisplaySizeOfAnAttachedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayDimension dimension = new DisplayResolver(activity.getWindow().getDecorView()).getDisplayDimension();
        // The qualifiers give 360x640 dp at xhdpi, so density is 2.0 and the pixels are 360 * 2 =
        // 720 by 640 * 2 = 1280.
        assertEquals(720, dimension.width);
        assertEquals(1280, dimension.height);
        assertEquals(2.0f, dimension.density, 0f);
    }

    @Test
    public void aDetachedViewHasNoDisplay() {
        // This view was never added to a window, so there is no display to read.
        assertNull(new DisplayResolver(new View(RuntimeEnvironment.getApplication())).getDisplayDimension());
    }
}
