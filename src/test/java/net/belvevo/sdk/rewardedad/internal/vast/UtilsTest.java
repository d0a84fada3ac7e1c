/*
 * Tests the VAST helpers in Utils: turning clock times and percentage offsets into milliseconds,
 * formatting milliseconds back into a clock time, URL-encoding and filtering MediaFile elements.
 * mediaFiles parses a fragment of MediaFile elements with the JDK DOM parser. It is public static
 * so the media file selector test can build its input the same way.
 */
package net.belvevo.sdk.rewardedad.internal.vast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import net.belvevo.sdk.rewardedad.internal.vast.models.VastMediaFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    public static NodeList mediaFiles(String xml) throws Exception {
        // The fragment may hold several MediaFile siblings, and an XML document needs exactly one
        // root, so the fragment is wrapped in a MediaFiles element before it is parsed.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(("<MediaFiles>" + xml + "</MediaFiles>").getBytes(StandardCharsets.UTF_8)))
                .getElementsByTagName("MediaFile");
    }

    @Test
    public void convertsVastTimesAndPercentOffsets() {
        // The fraction counts as milliseconds: 1 min 2.5 s is 60,000 + 2,500 = 62,500 ms.
        assertEquals(62_500, Utils.timeToMilliseconds("00:01:02.500", -1));
        assertEquals(3_600_000, Utils.timeToMilliseconds("01:00:00", -1));
        // A percentage is taken of the duration passed in, so 25% of 40,000 ms is 10,000. A clock
        // time ignores that duration.
        assertEquals(10_000, Utils.timeToMilliseconds("25%", 40_000, -1));
        assertEquals(7_000, Utils.timeToMilliseconds("00:00:07", 40_000, -1));
        // 3,723,004 ms is 3,600,000 (1 h) + 120,000 (2 min) + 3,000 (3 s) + 4 ms, written with
        // two-digit fields and three-digit milliseconds.
        assertEquals("01:02:03.004", Utils.toTimeString(3_723_004));
        assertTrue(Utils.generateCacheBuster().matches("[0-9]{8}"));
    }

    @Test
    public void badTimesGiveTheDefault() {
        // Single-digit fields are rejected just like letters. A non-numeric percentage and a null
        // string also fall back to the default passed in.
        assertEquals(-1, Utils.timeToMilliseconds("1:2:3", -1));
        assertEquals(-1, Utils.timeToMilliseconds("aa:bb:cc", -1));
        assertEquals(-1, Utils.timeToMilliseconds("x%", 1000, -1));
        assertEquals(-1, Utils.timeToMilliseconds(null, 1000, -1));
    }

    @Test
    public void encodesUrlComponents() {
        // Expected is percent-encoding in which a space becomes %20 and *, /, ? and = are all
        // escaped.
        assertEquals("a%20b%2Ac%2Fd%3Fe%3D1", Utils.encode("a b*c/d?e=1"));
    }

    @Test
    public void extractsMediaFilesByDeliveryTypeAndApiFramework() throws Exception {
        NodeList nodes = mediaFiles(
                "<MediaFile delivery='progressive' type='video/mp4' width='640' height='360'>a</MediaFile>"
                + "<MediaFile delivery='streaming' type='video/mp4' width='1280' height='720'>b</MediaFile>"
                + "<MediaFile delivery='progressive' type='video/webm' width='640' height='360'>c</MediaFile>"
                + "<MediaFile delivery='progressive' type='application/javascript' apiFramework='VPAID'>d</MediaFile>");

        // Unfiltered, all four elements come back. Progressive delivery plus an mp4 type leaves
        // only the first, since b is streaming and c is webm. Only d carries apiFramework VPAID.
        assertEquals(4, Utils.extractMediaFiles(nodes).size());
        List<VastMediaFile> progressiveMp4 = Utils.extractMediaFiles(nodes, "progressive", "mp4");
        assertEquals(1, progressiveMp4.size());
        assertEquals(640f, progressiveMp4.get(0).width, 0f);
        List<VastMediaFile> vpaid = Utils.extractVPAIDFiles(nodes);
        assertEquals(1, vpaid.size());
        assertEquals("application/javascript", vpaid.get(0).type);
    }
}
