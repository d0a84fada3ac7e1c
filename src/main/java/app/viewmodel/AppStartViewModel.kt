/*
 * Runs start-up checks when the view model is created and reports their outcome as LiveData events
 * for the screen to act on. Every check reads the SharedPreferences file named by
 * R.string.pref_file_name. In order, the checks can inject the app ID into the manifest metadata
 * bundle, queue an update dialog, queue the welcome dialog once, and mark this build unsupported.
 * All dialogs go through setValue on one LiveData, so an observer attached after init receives
 * only the last of them, and the model must be created on the main thread. The companion holds
 * flags and LiveData shared by every instance in the process.
 */
package app.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.UiEvent
import app.repository.AppHolder
import com.google.android.gms.ads.AdRequest
import tiktok.downloader.nowatermark.save.video.R

class AppStartViewModel(val appHolder: AppHolder) : ViewModel() {

    val dialogEvents = MutableLiveData<UiEvent>()
    val toastEvents = MutableLiveData<Boolean>()
    val appIdEvents = MutableLiveData<Boolean?>()

    companion object {
        var isFirstRun = true
        var currentTag: String? = null

        val adEvents = MutableLiveData<Boolean>()
        val bannerEvents = MutableLiveData<String>()
    }

    var supported = true
    val permissionRequestCode = 12345
    var adsEnabled = false
    var consentGiven = false
    /**
     * This is another name for dialogEvents and returns the same LiveData object.
     */
    val events: MutableLiveData<UiEvent> get() = dialogEvents
    /**
     * Reading or writing selectionMode reads or writes consentGiven; no separate state is kept.
     */
    var selectionMode: Boolean
        get() = consentGiven
        set(value) { consentGiven = value }

    /** Shared links are taken only while this version is supported. */
    val isSharingEnabled: Boolean get() = supported
    /**
     * The JvmName annotations make Java callers see getIsAdsEnabled and setIsAdsEnabled instead of
     * the default accessor names for a property starting with "is".
     */
    var isAdsEnabled: Boolean
        @JvmName("getIsAdsEnabled") get() = adsEnabled
        @JvmName("setIsAdsEnabled") set(value) { adsEnabled = value }

    init {

        val myPrefs = appHolder.getApplication().getSharedPreferences(
            appHolder.getApplication().getString(R.string.pref_file_name), Context.MODE_PRIVATE
        )

        // set app Id at runtime
        if (myPrefs.getBoolean(
                appHolder.getApplication().getString(R.string.app_id_saved), true
            )
        ) {
            // This runs unless app_id_saved was stored as false, because the key defaults to true.
            // If the package lookup fails, or metaData is null and putString throws, the error is
            // swallowed. appIdEvents still fires true either way.
            try {
                // From API 33 the flags-object overload is used; older releases use the int-flag
                // overload.
                val ai: ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appHolder.getApplication().packageManager.getApplicationInfo(
                        appHolder.getApplication().packageName, PackageManager.ApplicationInfoFlags.of(
                            PackageManager.GET_META_DATA.toLong()
                        )
                    )
                } else {
                    appHolder.getApplication().packageManager.getApplicationInfo(appHolder.getApplication().packageName, PackageManager.GET_META_DATA)
                }
                val bundle = ai.metaData
                bundle.putString(
                    "com.google.android.gms.ads.APPLICATION_ID",
                    appHolder.appId
                )
            } catch (ignored: PackageManager.NameNotFoundException) {
            } catch (ignored: NullPointerException) {
            }
            appIdEvents.setValue(true)
        }

        // check update
        if (myPrefs.getBoolean(appHolder.getApplication().getString(R.string.need_update), false)
        ) {
            // need_update defaults to false, so the update dialog appears only after something
            // stored true. clearUpdateFlag resets it.
            dialogEvents.setValue(UiEvent("UpdateDialog"))
        }

        // show welcome dialog only once
        if (myPrefs.getBoolean(appHolder.getApplication().getString(R.string.show_welcome), true)) {
            // The flag is written before the event is posted, so the welcome dialog is queued only
            // on the first start even if it is never shown.
            myPrefs.edit { putBoolean(appHolder.getApplication().getString(R.string.show_welcome), false) }
            dialogEvents.setValue(UiEvent("WelcomeDialog"))
        }

        // check app support
        if (!appHolder.getApplication().getSharedPreferences(
                appHolder.getApplication().getString(R.string.pref_file_name),
                Context.MODE_PRIVATE
            ).getBoolean(appHolder.getApplication().getString(R.string.supported), true)
        ) {
            // Clearing supported also makes isSharingEnabled false for the rest of this model's
            // life.
            supported = false
            dialogEvents.setValue(UiEvent("NotSupportedDialog"))
        }
    }

    /**
     * This stores need_update as false so the next start skips UpdateDialog. The edit block uses
     * apply by default, so the write finishes in the background.
     */
    fun clearUpdateFlag() {
        val myPrefs = appHolder.getApplication().getSharedPreferences(
            appHolder.getApplication().getString(R.string.pref_file_name),
            Context.MODE_PRIVATE
        )
        myPrefs.edit { putBoolean(appHolder.getApplication().getString(R.string.need_update), false) }
    }
}
