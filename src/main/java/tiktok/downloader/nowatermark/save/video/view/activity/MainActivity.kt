/*
 * Hosts the main screen: a pager filled by DownloadListAdapter, a bottom navigation bar, a toolbar
 * and a navigation drawer, with menu selections from all three routed to MainMenuItemListener.
 * Three event streams from AppStartViewModel and the shared bannerEvents stream are observed
 * through MainActionHandler instances, each built with its own integer argument. Plain text shared
 * to the app, arriving in onCreate or onNewIntent, is stored in AppStartViewModel.currentTag when
 * sharing is enabled. Permission results, ad initialization, the toolbar privacy item and
 * snackbars are handled by public methods of the activity.
 */
package tiktok.downloader.nowatermark.save.video.view.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.ads.AdsManager
import app.ads.EdgeToEdgeActivity
import app.ads.InsetsPadder
import app.ads.MainActionHandler
import app.ads.MainDialogClickListener
import app.ads.MainMenuItemListener
import app.download.list.DownloadListAdapter
import app.bridge.WrapperAdapter
import app.ui.binding.MainActivityBase
import app.viewmodel.AppStartViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tiktok.downloader.nowatermark.save.video.R
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : EdgeToEdgeActivity() {

    /**
     * This is assigned in onCreate, and every other method reads it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: MainActivityBase
    private val mainViewModel: AppStartViewModel by viewModel()

    val backCallback = WrapperAdapter(this, 11)

    /** The Finished page's multi-select mode while it is open. */
    var actionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen has to be called before super.onCreate, so the splash theme is
        // handled before the window is set up.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // Window insets reaching the bottom bar go to InsetsPadder instead of the default
        // handling.
        binding.bottomNav.setOnApplyWindowInsetsListener(InsetsPadder())

        setContentView(binding.root)

        val adapter = DownloadListAdapter(this)
        binding.pager.adapter = adapter
        // Swiping is off, so the page changes only when code sets currentItem, as onNewIntent
        // does.
        binding.pager.isUserInputEnabled = false

        // The bottom bar, the toolbar menu and the drawer each get their own MainMenuItemListener
        // over this activity.
        binding.bottomNav.setOnItemSelectedListener(
            MainMenuItemListener(this)
        )

        binding.toolbar.setOnMenuItemClickListener(
            MainMenuItemListener(this)
        )

        binding.toolbar.setNavigationOnClickListener { binding.drawer.open() }

        binding.navView.setNavigationItemSelectedListener(
            MainMenuItemListener(this)
        )

        // Each observer is tied to this activity's lifecycle, so it receives events only while the
        // activity is at least started, and it is removed on destroy.
        getViewModel().dialogEvents.observe(this, Observer(MainActionHandler(this, 0)))
        getViewModel().toastEvents.observe(this, Observer(MainActionHandler(this, 3)))
        getViewModel().appIdEvents.observe(this, Observer(MainActionHandler(this, 1)))
        // bannerEvents sits on the companion object, so it is shared across view model instances,
        // unlike the three streams above.
        AppStartViewModel.bannerEvents.observe(this, Observer(MainActionHandler(this, 2)))

        // The launching intent is handled here, and any later intent arrives through onNewIntent.
        handleIntent(intent)
    }

    fun getViewModel(): AppStartViewModel {
        return mainViewModel
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the pager is off page 0, the pager and the bottom bar selection are reset together
        // without animation, so the two stay in step.
        if (binding.pager.currentItem != 0) {
            binding.pager.setCurrentItem(0, false)
            binding.bottomNav.selectedItemId = R.id.play
        }
        handleIntent(intent)
    }

    // Keeps text shared to the app as plain text
    fun handleIntent(argIntent: Intent) {
        val action: String? = argIntent.action
        val type: String? = argIntent.type
        val startViewModel = getViewModel()
        // Only ACTION_SEND with a type of exactly text/plain counts, and a missing EXTRA_TEXT or
        // disabled sharing leaves currentTag unchanged, so any earlier value stays.
        if (Intent.ACTION_SEND == action && type == "text/plain") {
            argIntent.getStringExtra(Intent.EXTRA_TEXT)?.also {
                if (startViewModel.isSharingEnabled) {
                    AppStartViewModel.currentTag = it
                }
            }
        }
    }

    /**
     * The dialog is built on the first denial and reused on later ones, so the same dialog is
     * shown again instead of being rebuilt.
     */
    var permissionDialog: AlertDialog? = null
    /**
     * This guards loadDataOnce, and being atomic it lets only one of two concurrent callers start
     * initialization.
     */
    private val loadStarted = AtomicBoolean(false)

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the view model's request code is handled, and only the first result is checked; an
        // empty array, as when the request is interrupted, does nothing.
        if (requestCode == getViewModel().permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (permissionDialog == null) {
                        // The dialog cannot be cancelled, so the user has to pick a button, and
                        // each button's MainDialogClickListener gets this activity and its own
                        // number.
                        permissionDialog = MaterialAlertDialogBuilder(this)
                            .setMessage(getString(R.string.permission))
                            .setTitle(getString(R.string.required_permission))
                            .setIcon(R.drawable.mobileads_ic_error)
                            .setCancelable(
                                false
                            )
                            .setPositiveButton(
                                getString(R.string.btn_continue),
                                MainDialogClickListener(this, 5)
                            )
                            .setNegativeButton(
                                getString(R.string.cancel),
                                MainDialogClickListener(this, 6)
                            )
                            .create()

                    }
                    permissionDialog?.show()

                } else {
                    // A granted permission sets the shared first-run flag.
                    AppStartViewModel.isFirstRun = true
                }
            }

        }

    }

    override fun onStart() {
        super.onStart()
        // On Android 10 (API 29) and lower, every start pushes true into toastEvents, which
        // reaches the handler registered in onCreate.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            getViewModel().toastEvents.value = true
        }
    }

    /**
     * The privacy item changes only when the argument differs from the stored flag. For example,
     * with false stored and true passed, it takes the privacy-tip icon and the privacy_settings
     * title and then stores true, while a second true does nothing.
     */
    fun updateMenuState(argAdsEnabled: Boolean) {
        val toolbar = binding.toolbar
        val adsEnabled = getViewModel().isAdsEnabled

        if (adsEnabled != argAdsEnabled) {
            if (argAdsEnabled) {
                toolbar.menu.findItem(R.id.privacy)
                    .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_privacy_tip))
                toolbar.menu.findItem(R.id.privacy).title =
                    this.getString(R.string.privacy_settings)
            } else {
                toolbar.menu.findItem(R.id.privacy)
                    .setIcon(ContextCompat.getDrawable(this, R.drawable.ic_more))
                toolbar.menu.findItem(R.id.privacy).title =
                    this.getString(R.string.privacy_options)
            }
            getViewModel().isAdsEnabled = argAdsEnabled
        }
    }

    // Runs only on the first call
    fun loadDataOnce() {
        // getAndSet returns the old value, so the first call sees false and goes on, and every
        // later call sees true and returns.
        if (loadStarted.getAndSet(true)) return
        // A standalone scope on the IO dispatcher keeps AdsManager.initialize off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            AdsManager.initialize(this@MainActivity)
        }
    }


    fun sendFeedbackEmail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        val mail = getString(R.string.developer_mail)

        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))

        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_text))
        // The mailto: URI used with ACTION_SENDTO limits the handlers to email apps, and the
        // address is passed in EXTRA_EMAIL as an array.
        intent.data = Uri.parse("mailto:")

        // If no activity can handle the intent, an error snackbar is shown instead of calling
        // startActivity, which would throw ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }else{
            showErrorSnackbar(R.string.failed)
        }
    }


    /**
     * The snackbar is anchored above the bottom bar and fades in; resources.getText keeps any
     * styling in the string, and the error colors are used.
     */
    fun showErrorSnackbar(@StringRes argResId: Int) {
        binding.pager.apply {
            val bodyText = resources.getText(argResId)
            Snackbar.make(
                this,
                bodyText,
                Snackbar.LENGTH_SHORT
            ).setAnchorView(binding.bottomNav).setTextColor(
                ContextCompat.getColor(this@MainActivity, R.color.errorText)
            ).setBackgroundTint(
                ContextCompat.getColor(this@MainActivity, R.color.errorColor)
            ).setAnimationMode(
                Snackbar.ANIMATION_MODE_FADE
            ).apply {
                show()
            }

        }
    }

    /**
     * This is the same as showErrorSnackbar, but it uses the light accent background and
     * getString, which drops styled spans.
     */
    fun showSnackbar(@StringRes argResId: Int) {
        binding.pager.apply {
            val bodyText = this@MainActivity.getString(argResId)
                Snackbar.make(
                    this,
                    bodyText,
                    Snackbar.LENGTH_SHORT
                ).setAnchorView(binding.bottomNav).setTextColor(
                    ContextCompat.getColor(this@MainActivity, R.color.errorText)
                ).setBackgroundTint(
                    ContextCompat.getColor(this@MainActivity, R.color.lightAccentColor)
                ).setAnimationMode(
                    Snackbar.ANIMATION_MODE_FADE
                ).apply {
                    show()
                }
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
