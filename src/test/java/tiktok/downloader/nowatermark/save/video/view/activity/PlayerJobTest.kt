/*
 * Drives PlayerActivity for finished items of each kind: an image, a video, music, a three-page
 * image set and a video whose file is missing. FinishedFixture.add returns the id that open passes
 * as the finishedDBId extra. page waits for the fragment with a tag and then settles the main
 * looper. Playback runs on Robolectric's ShadowVideoView and ShadowMediaPlayer, and time is moved
 * on the paused main looper, so position, slider and time label can be checked after each step.
 * tearDown resets the static sound flag and stops Koin, so neither carries over into the next
 * test.
 */
package tiktok.downloader.nowatermark.save.video.view.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.downloads.FinishedFixture.add
import app.downloads.FinishedFixture.lastPath
import app.downloads.FinishedFixture.waitFor
import app.downloads.PlayerFragment
import app.downloads.PreviewFragment
import app.downloads.VideoPlayerFragment
import app.ui.binding.ItemBinding
import app.ui.binding.ShowIconsItemBindingImpl
import app.ui.binding.SliderControlBindingImpl
import app.ui.binding.SliderItemBinding
import app.ui.binding.VideoControlBinding
import app.ui.binding.VideoControlBindingImpl
import app.viewmodel.AudioPlayerViewModel
import app.viewmodel.PlayerViewModel
import app.viewmodel.ViewPagerViewModel
import com.google.android.material.slider.Slider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PlayerJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ViewPagerViewModel.soundEnabled = true
        stopKoin()
    }

    private fun open(id: Long): PlayerActivity = Robolectric.buildActivity(
        PlayerActivity::class.java, Intent(app, PlayerActivity::class.java).putExtra("finishedDBId", id)
    ).setup().get()

    private inline fun <reified T : Fragment> PlayerActivity.page(tag: String): T {
        // The fragment can appear after setup returns, so the lookup waits for it and settles
        // before returning it cast to T.
        waitFor { supportFragmentManager.findFragmentByTag(tag) != null }
        settle()
        return supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Runs what the main thread has due, frames (data binding's rebinds) included. */
    private fun settle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** A user's tap on the slider at [fraction] of its width. */
    private fun Slider.tap(fraction: Float) {
        // Down and up land at the same x, vertically centred and 10 ms apart, so there is no
        // movement between them.
        val x = width * fraction
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, height / 2f, 0))
    }

    @Test
    fun imageShowsATapTogglesTheControlsAndBackCloses() {
        val activity = open(add(app, 1, "jpg"))
        val image = activity.page<PreviewFragment>("ImagePlayerFragment").binding as ShowIconsItemBindingImpl
        waitFor { image.icon.drawable != null }
        // On the image page the control layout starts hidden.
        assertEquals(View.GONE, image.layout.visibility)

        val back = activity.binding.icon
        // Each tap on the image toggles the activity's back icon: the first tap hides it and the
        // second shows it again. settle lets data binding apply each change before visibility is
        // read.
        image.container.performClick()
        settle()
        assertEquals(View.GONE, back.visibility)
        image.container.performClick()
        settle()
        assertEquals(View.VISIBLE, back.visibility)

        // Clicking the back icon finishes the activity.
        back.performClick()
        settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun videoPlaysPausesSeeksAndRewindsAtTheEnd() {
        val activity = open(add(app, 3, "mp4"))
        val fragment = activity.page<VideoPlayerFragment>("VideoPlayerFragment")
        val controls: VideoControlBinding = fragment.binding!!
        val video = shadowOf(controls.video)
        // The shadow video view plays no real media, so the test sets a 65,000 ms duration and
        // fires the prepared callback by hand. After that the slider's range ends at that duration
        // and the video is started.
        video.setDuration(65_000)
        video.onPreparedListener.onPrepared(null)
        settle()
        assertEquals(65_000f, controls.slider.valueTo)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        (controls as VideoControlBindingImpl).container.performClick()
        settle()
        assertEquals(View.GONE, controls.slider.visibility)
        assertEquals(View.GONE, activity.binding.icon.visibility)
        controls.container.performClick()
        settle()
        assertEquals(View.VISIBLE, controls.slider.visibility)

        // The play icon toggles the video between PAUSE and START.
        controls.icon.performClick()
        settle()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        controls.icon.performClick()
        settle()
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        // Half the width is about 32,500 of 65,000 ms. After a further second of playback the
        // position is only checked to lie between 20,000 and 45,000 ms, while the slider value
        // must equal it exactly.
        controls.slider.tap(0.5f)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        val position = controls.video.currentPosition
        assertTrue(position in 20_000..45_000)
        assertEquals(position.toFloat(), controls.slider.value)
        // The label has to match the view model's own formatTime for that position.
        assertEquals(PlayerViewModel.formatTime(position), controls.label.text.toString())

        // On completion the position, slider and label all return to zero, which the label shows
        // as 0:00.
        video.onCompletionListener.onCompletion(null)
        settle()
        assertEquals(0, controls.video.currentPosition)
        assertEquals(0f, controls.slider.value)
        assertEquals("0:00", controls.label.text.toString())
    }

    /** Opens a finished 5 s music item in the player. */
    private fun openMusic(): Pair<PlayerActivity, PlayerFragment> {
        val id = add(app, 5, "mp3")
        // Gives the shadow player a 5,000 ms duration with no preparation delay for this file's
        // data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lastPath), ShadowMediaPlayer.MediaInfo(5_000, 0))
        val activity = open(id)
        return activity to activity.page<PlayerFragment>("MusicPlayerFragment")
    }

    @Test
    fun musicPlaysWithItsTimeTogglesItsControlsAndResetsAtTheEnd() {
        val (activity, fragment) = openMusic()
        val controls: SliderItemBinding = fragment.binding!!
        val looper = shadowOf(activity.mainLooper)
        // The slider's range is the 5,000 ms registered above, and playback is expected to have
        // started without a tap.
        assertEquals(5_000f, controls.slider.valueTo)
        assertTrue(fragment.viewModel.mediaPlayer.isPlaying)

        // 2,100 ms of looper time moves the player on, so the label reads 0:02 and the slider sits
        // between 2,000 and 2,999.
        looper.idleFor(Duration.ofMillis(2_100))
        assertEquals("0:02", controls.label.text.toString())
        assertTrue(controls.slider.value in 2_000f..2_999f)

        // Half of 5,000 ms is 2,500, and 1,500 to 3,500 is accepted. Playback is expected to go on
        // after the seek.
        controls.slider.tap(0.5f)
        settle()
        val position = fragment.viewModel.mediaPlayer.currentPosition
        assertTrue(position in 1_500..3_500)
        assertEquals(AudioPlayerViewModel.formatTime(position), controls.label.text.toString())
        assertTrue(fragment.viewModel.mediaPlayer.isPlaying)

        // Pause and resume are checked without settling, so they act on the player at once.
        controls.icon.performClick()
        assertFalse(fragment.viewModel.mediaPlayer.isPlaying)
        controls.icon.performClick()
        assertTrue(fragment.viewModel.mediaPlayer.isPlaying)

        (controls as SliderControlBindingImpl).container.performClick()
        settle()
        assertEquals(View.GONE, controls.slider.visibility)
        assertEquals(View.GONE, activity.binding.icon.visibility)

        // Four more seconds run past the 5,000 ms end, so playback stops and the slider and label
        // reset to zero.
        looper.idleFor(Duration.ofSeconds(4))
        assertFalse(fragment.viewModel.isPlaying.get())
        assertEquals(0f, controls.slider.value)
        assertEquals("0:00", controls.label.text.toString())
    }

    @Test
    fun aRecreatedMusicPageReleasesItsOldPlayerAndPlaysItsOwn() {
        val (activity, fragment) = openMusic()
        val first = fragment.viewModel.mediaPlayer

        // Detaching with commitNow destroys the fragment's view at once, and its player is
        // expected to be released to the END state.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(1_100))
        // After time passes while detached, reattaching builds the view again, and the player read
        // anew from the view model is expected to be playing.
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        settle()
        assertTrue(fragment.viewModel.mediaPlayer.isPlaying)
    }

    @Test
    fun imagePagerShowsPageOfCount() {
        // pages = 3 gives the pager three items. The label counts from 1, so item 0 shows 1 / 3
        // and item 2 shows 3 / 3.
        val activity = open(add(app, 7, "jpg", pages = 3))
        val label = (activity.binding as ItemBinding).labelView
        // The adapter is filled after the activity starts, so the test waits for its count.
        waitFor { activity.binding.pager.adapter?.itemCount == 3 }
        settle()
        assertEquals("1 / 3", label.text.toString())
        assertEquals(View.VISIBLE, label.visibility)
        activity.binding.pager.currentItem = 2
        settle()
        assertEquals("3 / 3", label.text.toString())
    }

    @Test
    fun missingVideoFileShowsItsPlaceholder() {
        val id = add(app, 3, "mp4")
        // Deleting the file at lastPath before opening leaves the video page without a file. Its
        // placeholder layout is then expected to show and the slider to stay hidden.
        File(lastPath).delete()
        val fragment = open(id).page<VideoPlayerFragment>("VideoPlayerFragment")
        assertEquals(View.VISIBLE, (fragment.binding as VideoControlBindingImpl).layout.visibility)
        assertEquals(View.GONE, fragment.binding!!.slider.visibility)
    }
}
