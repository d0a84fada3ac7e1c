/*
 * Tests how VastMediaFileSelector picks a video file from VAST media files by screen size and
 * network type. selector builds one around a NetworkTypeResolver that always reports the given
 * type. files turns "type width height" strings into MediaFile XML and then into VastMediaFile
 * objects through Utils.extractMediaFiles. The mdpi qualifier makes the screen 360x640 pixels, and
 * the expected picks are worked out against that size.
 */
package net.belvevo.sdk.rewardedad.internal.vast.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.util.List;

import net.belvevo.sdk.rewardedad.internal.NetworkTypeResolver;
import net.belvevo.sdk.rewardedad.internal.vast.Utils;
import net.belvevo.sdk.rewardedad.internal.vast.UtilsTest;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastMediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class VastMediaFileSelectorTest {

    static VastMediaFileSelector selector(NetworkTypeResolver.NetworkType type) {
        // The resolver ignores the context, so the selector's view of the network depends only on
        // the type passed in.
        return new VastMediaFileSelector(new NetworkTypeResolver() {
            @Override
            public NetworkType getNetworkType(Context context) {
                return type;
            }
        });
    }

    static List<VastMediaFile> files(String... typeWidthHeight) throws Exception {
        StringBuilder xml = new StringBuilder();
        for (String each : typeWidthHeight) {
            // Each entry is split on single spaces and needs at least three parts, read as type,
            // width and height; any further parts are ignored.
            String[] parts = each.split(" ");
            xml.append("<MediaFile type='").append(parts[0]).append("' width='").append(parts[1])
                    .append("' height='").append(parts[2]).append("'/>");
        }
        return Utils.extractMediaFiles(UtilsTest.mediaFiles(xml.toString()));
    }

    static String describe(VastMediaFile file) {
        return file.type + " " + file.width.intValue() + "x" + file.height.intValue();
    }

    @Test
    public void picksTheLargestFileOfTheScreensShapeOnWifiAndTheSmallestCoveringOneOnMobile() throws Exception {
        // The screen is 360x640 pixels.
        List<VastMediaFile> files = files("video/mp4 720 1280", "video/x-flv 1080 1920", "video/webm 1080 1920",
                "video/webm 720 1280", "video/mp4 360 640", "video/mp4 180 320");
        Context context = RuntimeEnvironment.getApplication();

        // On WIFI the largest playable file of the screen's 9:16 shape is expected. The x-flv file
        // at 1080x1920 is passed over, so the webm of the same size is chosen.
        assertEquals("video/webm 1080x1920", describe(selector(NetworkTypeResolver.NetworkType.WIFI).selectMediaFile(context, files)));
        // On MOBILE the smallest file that still covers 360x640 is expected, so 360x640 is chosen
        // and 180x320, which is smaller than the screen, is not.
        assertEquals("video/mp4 360x640", describe(selector(NetworkTypeResolver.NetworkType.MOBILE).selectMediaFile(context, files)));
    }

    @Test
    public void ranksByShapeThenAreaThenTypeAndDropsRepeatedSizes() throws Exception {
        VastMediaFileSelector selector = selector(NetworkTypeResolver.NetworkType.WIFI);
        // The mp4 and the webm at 720x1280 share a size, and only the mp4 is kept, so three of the
        // four files remain in the ranked list.
        List<VastMediaFile> ranked = selector.removeDuplicateSizes(selector.sortMediaFiles(
                files("video/webm 720 1280", "video/mp4 1280 720", "video/mp4 720 1280", "video/mp4 1080 1920"), 640, 360));

        assertEquals(3, ranked.size());
        assertEquals("video/mp4 1080x1920", describe(ranked.get(0)));
        assertEquals("video/mp4 720x1280", describe(ranked.get(1)));
        assertEquals("video/mp4 1280x720", describe(ranked.get(2)));
    }

    @Test
    public void noPlayableFileThrows() throws Exception {
        // x-flv is the only file and is expected to be unplayable. With nothing left to pick, the
        // selector throws IndexOutOfBoundsException instead of returning a value.
        List<VastMediaFile> files = files("video/x-flv 360 640");
        assertThrows(IndexOutOfBoundsException.class,
                () -> selector(NetworkTypeResolver.NetworkType.WIFI).selectMediaFile(RuntimeEnvironment.getApplication(), files));
    }
}
