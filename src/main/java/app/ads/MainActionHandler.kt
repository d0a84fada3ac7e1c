/*
 * Reacts to values handed to a function object, with the id fixed at construction choosing one of
 * four branches. Id 0 turns a named UiEvent into a dialog or snackbar on MainActivity. Id 1 starts
 * a consent-information update. Id 2 retitles the action mode. Any other id requests storage-write
 * permission when it is missing. Dialog buttons hand their clicks to MainDialogClickListener,
 * whose ids decide what each button does.
 */
package app.ads

import tiktok.downloader.nowatermark.save.video.R
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.viewmodel.AppStartViewModel
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity
import ui.dialog.LoadingDialogFragment
import app.event.UiEvent
import app.consent.ConsentUpdateListener
import app.errors.ConsentErrorListener

/**
 * Every value is cast to the type its branch expects, so a value of the wrong type for this id
 * throws ClassCastException.
 */
class MainActionHandler(private val activity: MainActivity, private val id: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?): Unit {
        when (id) {
            0 -> {
                val event = value as UiEvent
                val initialPosition = MainActivity.INITIAL_POSITION
                // An event name not listed here matches no branch and does nothing.
                when (event.name) {
                    "WelcomeDialog" -> {
                        val builder = MaterialAlertDialogBuilder(activity)
                            .setTitle(activity.getString(R.string.dialog_welcome_title))
                        builder.setMessage(activity.getString(R.string.dialog_welcome_message))
                        builder.setIcon(R.drawable.ic_welcome)

                        // Id 3 in MainDialogClickListener opens the help screen.
                        builder.setPositiveButton(
                            activity.getString(R.string.dialog_welcome_help),
                            MainDialogClickListener(activity, 3)
                        )
                        builder.setNegativeButton(activity.getString(R.string.dialog_welcome_close), null)
                        builder.show()

                    }

                    "DeleteDialog" -> {
                        val builder = MaterialAlertDialogBuilder(activity)
                            .setTitle(activity.getString(R.string.dialog_delete_title))
                        builder.setMessage(activity.getString(R.string.dialog_delete_message))
                        builder.setIcon(R.drawable.ic_delete_dialog)

                        // Id 4 launches a cover-delete job for each selected finished item, posts
                        // a DeleteMultiple event and ends the action mode.
                        builder.setPositiveButton(
                            activity.getString(R.string.dialog_delete_title),
                            MainDialogClickListener(activity, 4)
                        )
                        builder.setNegativeButton(activity.getString(R.string.dialog_cancel), null)
                        builder.show()

                    }

                    "UpdateDialog" -> {
                        val builder = MaterialAlertDialogBuilder(activity)
                            .setTitle(activity.getString(R.string.dialog_update_title))
                        val repo = activity.viewModel.appHolder
                        // Mode 0 is a private preferences file; when the key is missing, the
                        // message shows the default version string from resources.
                        val prefs = repo.context.getSharedPreferences(
                            repo.context.getString(R.string.pref_file_name), 0
                        )
                        val latest =
                            prefs.getString(
                                repo.context.getString(R.string.key_latest_version),
                                repo.context.getString(R.string.default_latest_version)
                            )
                                ?: repo.context.getString(R.string.default_latest_version)
                        builder.setMessage(activity.getString(R.string.dialog_update_message, latest))
                        builder.setIcon(R.drawable.ic_update)
                        // The neutral button has no listener, so it only closes the dialog and
                        // leaves the update flag as it is.
                        builder.setNeutralButton(activity.getString(R.string.dialog_update_later), null)

                        // Listener 1 clears the update flag and opens the app's page; listener 2
                        // only clears the flag.
                        builder.setPositiveButton(
                            activity.getString(R.string.dialog_update_now),
                            MainDialogClickListener(activity, 1)
                        )
                        builder.setNegativeButton(activity.getString(R.string.dialog_update_dismiss), MainDialogClickListener(activity, 2))
                        builder.show()
                    }

                    "NotSupportedDialog" -> {
                        // The fragment is shown with the event name as its tag.
                        LoadingDialogFragment().show(activity.supportFragmentManager, event.name)
                    }

                    "ErrorSnackBar" -> {
                        // The value must be non-null and convert to an Int string resource id, the
                        // same kind MainMenuItemListener passes; otherwise this line throws.
                        activity.showErrorSnackBar(event.value!!.toInt())
                    }

                    "SuccessSnackBar" -> {
                        activity.showSuccessSnackBar(event.value!!.toInt())
                    }

                }
            }

            1 -> {
                // A false value does nothing.
                val grant = value as Boolean
                val initialPosition = MainActivity.INITIAL_POSITION
                if (grant) {
                    val params =
                        ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
                    val consentInfo =
                        UserMessagingPlatform.getConsentInformation(activity)
                    // The update runs asynchronously; its result arrives only through these two
                    // listeners.
                    consentInfo.requestConsentInfoUpdate(
                        activity,
                        params,
                        ConsentUpdateListener(18, activity, consentInfo),
                        ConsentErrorListener(2)
                    )
                    // This check runs right after the request starts, so it reflects consent
                    // stored earlier, not the result of this update.
                    if (consentInfo.canRequestAds()) {
                        activity.loadDataOnce()
                    }
                }
            }

            2 -> {
                val title = value as String
                // With no active action mode, the title is dropped.
                activity.actionMode?.setTitle(title)
            }

            else -> {
                val granted = value as Boolean
                val initialPosition = MainActivity.INITIAL_POSITION
                if (granted) {
                    // The permission is requested only while it is not yet granted; the answer
                    // comes back to the activity under permissionRequestCode.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        AppStartViewModel.isFirstRun = false
                        // The reference is cleared after dismissing so that later code does not
                        // reach a dialog that is already gone.
                        activity.permissionDialog?.dismiss()
                        activity.permissionDialog = null
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            activity.viewModel.permissionRequestCode
                        )

                    } else {
                        // When the permission is already held, the flag is set to true instead.
                        AppStartViewModel.isFirstRun = true
                    }

                }
            }

        }
        return Unit
    }
}
