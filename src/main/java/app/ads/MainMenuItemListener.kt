/*
 * Handles menu selections for MainActivity's toolbar, navigation drawer and bottom navigation bar
 * through one instance. Toolbar clicks act only on the privacy item. The drawer and bottom bar
 * share one callback. Drawer actions reuse MainDialogClickListener ids, and other ids go to
 * WrapperAdapter.
 */
package app.ads

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.viewmodel.AppStartViewModel
import app.util.AppLinks
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

class MainMenuItemListener(val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener, NavigationView.OnNavigationItemSelectedListener, Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val initialPosition = MainActivity.INITIAL_POSITION
        // Returning false for any other id tells the toolbar the click was not handled here.
        return when (item.itemId) {
            R.id.privacy -> {
                // With ads enabled, an action mode starts and both the ad event and the consent
                // flag are set; MainDialogClickListener id 4 sets the flag back to false.
                if (activity.viewModel.adsEnabled) {
                    // The !! throws if no action mode could be started.
                    activity.actionMode = activity.startSupportActionMode(activity.backCallback)!!
                    activity.viewModel
                    AppStartViewModel.adEvents.setValue(true)
                    activity.viewModel.consentGiven = true
                } else {
                    val intent =
                        activity.packageManager.getLaunchIntentForPackage("com.zhiliaoapp.musically")

                    if (intent != null) {
                        activity.startActivity(intent)
                    } else {
                        activity.showErrorSnackBar(R.string.error_app_not_installed)
                    }
                }
                return true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Bottom navigation and the drawer share this listener. The drawer's items reach what the app's
     * dialogs do (help screen, store page, feedback mail, clearing all data once confirmed) and
     * close it; the page switch is WrapperAdapter's menu callback, which returns false for the ids
     * it handles; true selects.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_help -> MainDialogClickListener(activity, 3).onClick(null, 0)
            R.id.nav_rate -> AppLinks.openAppPage(activity, activity.packageName)
            R.id.nav_feedback -> activity.sendFeedbackEmail()
            R.id.nav_clear -> MaterialAlertDialogBuilder(activity).setTitle(R.string.drawer_clear)
                .setMessage(R.string.clear_data_message).setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok_massage, MainDialogClickListener(activity, 0)).show()
            else -> return !app.bridge.WrapperAdapter(this, 12).onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder(activity), item)
        }
        // The else branch returns early, so only the four handled drawer items reach this close.
        activity.binding.drawer.close()
        return false
    }
}
