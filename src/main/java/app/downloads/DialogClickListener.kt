/*
 * Maps a button of the rating and feedback dialogs to an action, chosen by the mode given at
 * construction. Modes 4 and 5 open a follow-up dialog whose buttons carry new listeners with modes
 * 0 to 3, so one class drives a two-step prompt. Modes 0 and 6 dismiss the intro and open the
 * app's page through AppLinks, and 2 dismisses it and asks MainActivity for a feedback email.
 * Modes 1, 3 and 7 only dismiss it.
 */
package app.downloads

import android.content.DialogInterface
import app.util.AppLinks
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

class DialogClickListener(private val fragment: DownloadsFragment, private val mode: Int) : DialogInterface.OnClickListener {
    override
    fun onClick(dialog: DialogInterface?, which: Int) {
        // Any mode not listed falls to the else branch and starts a download. One example is the 8
        // used by the retry button of the download error dialog.
        when (mode) {
            0 -> {
                fragment.viewModel.dismissIntro()
                val ct = fragment.context
                // Nothing opens when the fragment is detached and has no context.
                ct?.let {
                    val appPackageName = fragment.requireContext().packageName // getPackageName() from Context or Activity object
                    AppLinks.openAppPage(it, appPackageName)
                }
            }
            1 -> fragment.viewModel.dismissIntro()
            2 -> {
                fragment.viewModel.dismissIntro()
                (fragment.activity as? MainActivity)?.sendFeedbackEmail()
            }
            3 -> fragment.viewModel.dismissIntro()
            // The neutral button takes a null listener, so it closes the dialog with no further
            // action.
            4 -> MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(fragment.resources.getString(R.string.enjoying_the_app))
                .setMessage(fragment.resources.getString(R.string.rate_us_to_help_us_flourish))
                .setIcon(R.drawable.ic_dialog_rate)
                .setNeutralButton(fragment.resources.getString(R.string.dialog_update_later), null)
                .setPositiveButton(fragment.resources.getString(R.string.ok_massage), DialogClickListener(fragment, 0))
                .setNegativeButton(fragment.resources.getString(R.string.cancel), DialogClickListener(fragment, 1)).show()
            5 -> MaterialAlertDialogBuilder(fragment.requireContext()).setTitle(fragment.resources.getString(R.string.enjoying_the_app))
                .setMessage(fragment.resources.getString(R.string.we_create_free_tool_helps_people))
                .setIcon(R.drawable.ic_dialog_feedback)
                .setNeutralButton(fragment.resources.getString(R.string.dialog_update_later), null)
                .setPositiveButton(fragment.resources.getString(R.string.ok_massage), DialogClickListener(fragment, 2))
                .setNegativeButton(fragment.resources.getString(R.string.cancel), DialogClickListener(fragment, 3)).show()
            6 -> {
                fragment.viewModel.dismissIntro()
                // The reported count is the remaining downloads plus 10. For example, 3 remaining
                // is reported as 13, before the app page opens.
                fragment.viewModel.reportStatus(fragment.viewModel.remainingDownloads() + 10)
                val ct = fragment.context
                ct?.let {
                    val appPackageName = fragment.requireContext().packageName // getPackageName() from Context or Activity object
                    AppLinks.openAppPage(it, appPackageName)
                }
            }
            7 -> fragment.viewModel.dismissIntro()
            else -> fragment.viewModel.startDownload()
        }
    }
}
