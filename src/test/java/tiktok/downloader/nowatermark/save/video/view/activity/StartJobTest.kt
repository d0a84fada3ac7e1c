/*
 * Robolectric tests of MainActivity's start-up: the drawer and bottom navigation, the welcome
 * dialog leading to HelpActivity, the ads start-up, the remote configuration's update and
 * unsupported dialogs, and the storage permission result. The ads start-up is traced through
 * AppLovin's private static consent field, which each test clears and then polls. Remote
 * configuration reaches MainApplication through a temp file named by a system property. That
 * property has to be set before anything touches the application, which lazy loading creates on
 * first use. Dialogs are found by the text they show, through StartJobSupport.
 */
package tiktok.downloader.nowatermark.save.video.view.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import app.viewmodel.AppStartViewModel
import com.applovin.sdk.AppLovinPrivacySettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.androidWrapper.MainApplication
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.app
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.click
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.dialog
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.launch
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.prefs
import tiktok.downloader.nowatermark.save.video.view.activity.StartJobSupport.waitFor
import ui.dialog.LoadingDialogFragment
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * With lazy loading the application is only created on first access, so a test that calls serve
 * before launch or prefs decides what MainApplication reads when it starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartJobTest {
    /** The consent flags ConsentSetupCoroutine gives the networks before MobileAds starts: a trace of the ads start-up. */
    private val adsConsent = AppLovinPrivacySettings::class.java.getDeclaredField("hasUserConsent").apply { isAccessible = true }

    /**
     * The consent field and AppStartViewModel's fields belong to their classes, not to one
     * activity, so each test resets them so that no earlier start-up can satisfy its waits.
     */
    @Before
    fun setUp() {
        // Null means no start-up has run yet: the waits below end only once the start-up writes
        // true or false.
        adsConsent.set(null, null)
        AppStartViewModel.currentTag = null
        AppStartViewModel.isFirstRun = true
    }

    /**
     * Koin's global context outlives the test; stopping it lets the next test's application start
     * it again, and clearing the property keeps later tests from reading this test's
     * configuration.
     */
    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remoteconfig.file")
    }

    /**
     * Each check runs on one launched activity, so the welcome flag and ads start-up of the first
     * launch decide what the second launch shows.
     */
    @Test
    fun startShowsThePagesAndTheWelcomeOnceAndStartsAdsOnceAfterConsent() {
        // The welcome flag is left at its default here, so the first launch shows the welcome
        // dialog.
        val activity = launch()
        val binding = activity.binding

        (0 until binding.toolbar.childCount).map { binding.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The drawer slides in frame by frame.
        val frame = Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // Thirty frames, with the clock moved 20 ms after each, give the drawer animation 600 ms
        // to finish.
        repeat(30) { activity.window.decorView.draw(frame); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        assertTrue(binding.drawer.isDrawerOpen(GravityCompat.START))
        // The bottom navigation drives the pager: the download item selects page 1 and the play
        // item page 0.
        binding.bottomNav.selectedItemId = R.id.download_navigation
        assertEquals(1, binding.pager.currentItem)
        binding.bottomNav.selectedItemId = R.id.play
        assertEquals(0, binding.pager.currentItem)

        // The welcome dialog's positive button starts HelpActivity.
        click(dialog(app.getString(R.string.dialog_welcome_message)), DialogInterface.BUTTON_POSITIVE)
        assertEquals(HelpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The start-up writes true here because no consent form data was stored.
        waitFor("the ads start-up") { adsConsent.get(null) == true }
        // Clearing the flag and loading again checks that a second loadDataOnce call starts no
        // second ads start-up: after 300 ms the flag must still be null.
        adsConsent.set(null, null)
        activity.loadDataOnce()
        Thread.sleep(300)
        assertNull(adsConsent.get(null))

        // A second launch must show no dialog at all, since the welcome has already been shown
        // once.
        val shown = ShadowDialog.getShownDialogs().size
        launch()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun consentDeclinedInTheFormReachesTheNetworks() {
        // What the consent form stores (IAB TCF) when the user declines under GDPR.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0000000000").commit()
        // Start-up reads these stored values and passes the refusal on, so the flag ends at false
        // rather than true.
        launch()
        // Any written value ends the wait, so a true result fails the assertion instead of timing
        // out.
        waitFor("the ads start-up") { adsConsent.get(null) != null }
        assertEquals(false, adsConsent.get(null))
    }

    /** Serves [json] as the remote configuration that MainApplication fetches when the app is created (null: no file). */
    private fun serve(json: String?) {
        // The file is deleted at once so that its path names no file unless json is written, which
        // is the "no file" case.
        val file = File.createTempFile("remote-config", ".json").apply { delete() }
        json?.let { file.writeText(it) }
        System.setProperty("remoteconfig.file", file.path)
    }

    @Test
    fun aServedHigherVersionShowsTheUpdateDialogUntilTheStorePageIsOpened() {
        // Welcome is turned off so that the update dialog is the only one shown, and its message
        // is formatted with the served latest version.
        serve("""{"native_version_force": 5, "latest_version": "2.5", "supported": true}""")
        prefs().edit().putBoolean(app.getString(R.string.show_welcome), false).commit()
        val activity = launch()

        click(dialog(app.getString(R.string.dialog_update_message, "2.5")), DialogInterface.BUTTON_POSITIVE)
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // The default of true means a missing key fails as well, so the flag has to be written as
        // false once the store page opens.
        assertFalse(prefs().getBoolean(app.getString(R.string.need_update), true))
        // After the store page is opened, a relaunch shows no dialog.
        val shown = ShadowDialog.getShownDialogs().size
        launch()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun nothingServedChangesNothing() {
        serve(null)
        launch()
        // contains is used, so any write of either key fails the test, even a write of false.
        assertFalse(prefs().contains(app.getString(R.string.need_update)) || prefs().contains(app.getString(R.string.supported)))
    }

    @Test
    fun unsupportedVersionShowsItsDialogWhichLeadsToTheNewAppAndDropsSharedLinks() {
        serve("""{"supported": false}""")
        prefs().edit().putBoolean(app.getString(R.string.show_welcome), false).commit()
        // A shared text link, as another app would send it, must not be picked up while the
        // version is unsupported.
        val shared = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.tiktok.com/@a/video/1")
        val activity = launch(shared)

        val notSupported = activity.supportFragmentManager.findFragmentByTag("NotSupportedDialog") as DialogFragment
        assertTrue(notSupported is LoadingDialogFragment && notSupported.dialog!!.isShowing)
        // The dialog can't be cancelled, so back or an outside tap doesn't dismiss it.
        assertFalse(shadowOf(notSupported.dialog).isCancelable)
        // The tag was reset to null in setUp; it is still null, so the shared link was dropped.
        assertNull(AppStartViewModel.currentTag)
        (notSupported.requireView() as ViewGroup).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** The storage permission is asked for on API 29 and below only; its result handler and denial dialog run on any level. */
    @Test
    fun noStoragePermissionIsAskedOnThisLevelAndADenialOffersSettingsOrLeaving() {
        val activity = launch()
        // No permission request is recorded at the SDK level these tests run on, and the first-run
        // flag stays set.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(AppStartViewModel.isFirstRun)

        // The result handler is called directly with the view model's request code, as if the
        // system had answered a request.
        val code = activity.getViewModel().permissionRequestCode
        val write = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A denial shows the permission dialog, whose positive button opens this app's details
        // page in the system settings.
        activity.onRequestPermissionsResult(code, write, intArrayOf(PackageManager.PERMISSION_DENIED))
        click(dialog(app.getString(R.string.permission)), DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        // A second denial shows the dialog again, and its negative button finishes the activity.
        activity.onRequestPermissionsResult(code, write, intArrayOf(PackageManager.PERMISSION_DENIED))
        click(dialog(app.getString(R.string.permission)), DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }
}
