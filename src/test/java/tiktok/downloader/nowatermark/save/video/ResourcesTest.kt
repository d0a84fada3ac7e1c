/*
 * Checks that the app's resources resolve in a plain AppCompatActivity: the share layout inflates
 * to a MaterialCardView, the app name string has the expected text, and one generated view id
 * matches a fixed integer.
 */
package tiktok.downloader.nowatermark.save.video

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun appLayoutInflatesInAnAppCompatActivityUnderTheAppTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val view = activity.layoutInflater.inflate(R.layout.layout_share, null)

        // A MaterialCardView inflates only under a Material theme.
        assertTrue(view is MaterialCardView)
        assertEquals("Video Downloader", activity.getString(R.string.app_name))
        // This holds only as long as the generated resource ids keep their current numbering.
        assertEquals(2131362558, R.id.download_navigation)
    }
}
