/*
 * Checks that HashUtil.hashToHex gives an MD5 digest of text as uppercase hex, and returns an
 * empty string for empty or null text.
 */
package util.hash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashUtilTest {
    @Test
    public void md5OfTheTextIsUppercaseHex() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", HashUtil.hashToHex("abc"));
        assertEquals("", HashUtil.hashToHex(""));
        assertEquals("", HashUtil.hashToHex(null));
    }
}
