/*
 * Routes clicks from many views through one View.OnClickListener type: the constructor's kind
 * picks a branch, and block is cast to the receiver that branch needs. Some branches forward to a
 * method on the block. Others act directly: they hide the keyboard and open the navigation drawer,
 * switch a download row between status 1 and 2, clear or unmask a text field, or run a stored
 * action and log its failure. The private extension members at the end supply the names the
 * branches use. kind and block must match at construction, because a mismatch only surfaces as a
 * ClassCastException when the view is clicked.
 */
package app.dispatch

import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import androidx.activity.OnBackPressedDispatcher
import app.actions.ActionHolder
import app.callbacks.CallbackHolder
import androidx.core.content.ContextCompat
import app.coroutines.CoroutineLauncher
import app.download.list.DownloadViewHolder
import app.download.list.DownloadAdapter
import app.bridge.WrapperAdapter
import app.downloads.DownloadsFragment
import app.logging.LogWriter
import app.requests.RequestHolder
import kotlinx.coroutines.Dispatchers
import app.textfield.ClearTextDelegate
import app.textfield.PasswordToggleDelegate
import app.textfield.TextFieldIconDelegate
import app.viewmodel.DownloadRemoveJob
import app.views.ClickableView
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.inmobi.media.A2_2
import com.inmobi.media.e9_2
import tiktok.downloader.nowatermark.save.video.R
import tiktok.downloader.nowatermark.save.video.view.activity.HelpActivity
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

/**
 * kind is read on every click, so an instance's behaviour is fixed when it is built; every value
 * outside 0 to 12 falls through to the CallbackHolder branch.
 */
class ClickListener(
    val block: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> A2_2.a(block as A2_2, view)
            1 -> e9_2.a(block as e9_2, view)
            2 -> {
                val instance = block as HelpActivity
                // Going through the dispatcher lets any registered OnBackPressedCallback handle
                // the press before the activity's default back handling.
                instance.getOnBackPressedDispatcher().onBackPressed()
            }

            3 -> {
                val instance = block as MainActivity
                // The keyboard is hidden only when some view holds focus, since the window token
                // comes from that view; with no focus the drawer still opens.
                if (instance.getCurrentFocus() != null) {
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                    val systemService: Any? = instance.getSystemService("input_method")
                    val inputMethodManager = systemService as (InputMethodManager)
                    val currentFocus = instance.getCurrentFocus()
                    val windowToken = currentFocus!!.getWindowToken()
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
                }

                val binding = instance.binding
                val materialDrawerLayout = binding.drawer

                // Gravity.START opens the drawer on the layout-direction start edge, which is the
                // left edge in left-to-right locales.
                materialDrawerLayout.openDrawer(Gravity.START)
            }

            4 -> {
                // Toggle the item between status 1 and 2 and persist the new status
                val instance = block as DownloadViewHolder
                // The position from getBindingAdapterPosition indexes items directly, so the
                // holder must still be bound to a position when clicked.
                val adapter = instance.adapter
                val get = adapter.items.get(instance.getBindingAdapterPosition())
                val status = get.status
                val instance2 = adapter.handler
                val list = adapter.items
                val binding = instance.binding
                // Example: status 1 sets the secondary indicator colour and the play icon and
                // writes 2; any other value, not only 2, sets the green colour and the pause icon
                // and writes 1.
                if (status.toInt() == 1) {
                    val context = instance.itemView.getContext()
                    val color = ContextCompat.getColor(context, R.color.secondary)
                    binding.progress.setIndicatorColor(color)
                    binding.badge.setImageResource(R.drawable.baseline_play_circle_24)
                    val get2 = list.get(instance.getBindingAdapterPosition())
                    // The list entry is changed in place, separately from the background write
                    // launched below.
                    get2.status = 2
                    val get3 = list.get(instance.getBindingAdapterPosition())
                    val id = get3.id
                    val instance3 = instance2.owner as DownloadsFragment
                    val viewModel = instance3.viewModel
                    // viewModelScope cancels the job if the view model is cleared, and
                    // Dispatchers.Default keeps the write off the main thread.
                    val scope = viewModel.viewModelScope
                    val newStatus: Short = 2
                    val callable = DownloadRemoveJob(newStatus, viewModel, id, null)
                    CoroutineLauncher.launch(
                        scope,
                        Dispatchers.Default,
                        null,
                        callable,
                        2,
                    )
                } else {
                    val context2 = instance.itemView.getContext()
                    val color2 = ContextCompat.getColor(context2, R.color.accent2_green_600)
                    binding.progress.setIndicatorColor(color2)
                    binding.badge.setImageResource(R.drawable.baseline_pause_circle_24)
                    val get4 = list.get(instance.getBindingAdapterPosition())
                    get4.status = 1
                    val get5 = list.get(instance.getBindingAdapterPosition())
                    val id2 = get5.id
                    val instance4 = instance2.owner as DownloadsFragment
                    val viewModel2 = instance4.viewModel
                    val scope2 = viewModel2.viewModelScope
                    val newStatus2: Short = 1
                    val callable2 = DownloadRemoveJob(newStatus2, viewModel2, id2, null)
                    CoroutineLauncher.launch(
                        scope2,
                        Dispatchers.Default,
                        null,
                        callable2,
                        2,
                    )
                }
            }

            5 -> MaxNativeAdView.b(block as MaxNativeAd, view)
            6 -> {
                (block as com.google.android.material.datepicker.l_2).b()
                throw NullPointerException()
            }
            7 -> {
                val instance = block as ActionHolder
                val runnable = instance.action
                // Any Throwable from perform is caught here and not rethrown, so the failure never
                // leaves onClick through this path.
                try {
                    runnable.perform()
                } catch (Throwable: Throwable) {
                    // Report the failure to every registered logger
                    val stackTraceString = Log.getStackTraceString(Throwable)
                    // The logger set comes from the failing action's requestHolder; each entry
                    // receives the full stack trace text with level argument 6, under that entry's
                    // own tag and target.
                    val get = runnable.requestHolder
                    val holder = get as RequestHolder
                    val h = holder.loggers()
                    val iterator = h.iterator()
                    while (true) {
                        val hasNext = iterator.hasNext()
                        if (!hasNext) {
                            break
                        } else {
                            val entry = iterator.next()
                            val target = entry.target
                            LogWriter.write(6, entry.tag, stackTraceString, target)
                        }
                    }
                }
            }

            8 -> {
                val instance = block as ClearTextDelegate
                val editText = instance.editText
                // Without an attached EditText nothing happens; with one, refreshState runs even
                // when getText returned null.
                if (editText != null) {
                    val text = editText.getText()
                    if (text != null) {
                        text.clear()
                    }
                    instance.refreshState()
                }
            }

            9 -> (block as TextFieldIconDelegate).onIconClick()
            10 -> {
                val instance = block as PasswordToggleDelegate
                val editText = instance.editText
                if (editText != null) {
                    // The selection end is read before the swap; it is -1 when the field has no
                    // selection, and that value skips the restore below.
                    val selectionEnd = editText.getSelectionEnd()
                    val editText2 = instance.editText
                    val transformationMethod = editText2?.getTransformationMethod()
                    // A PasswordTransformationMethod being present means the text is masked, so
                    // removing it shows plain text; any other method, or none, is replaced by
                    // masking.
                    if (transformationMethod is PasswordTransformationMethod) {
                        instance.editText.setTransformationMethod(null)
                    } else {
                        instance.editText.setTransformationMethod(
                            PasswordTransformationMethod.getInstance(),
                        )
                    }
                    if (selectionEnd >= 0) {
                        // Puts the cursor back at the saved offset so it survives the swap; for
                        // example, a cursor at 5 stays at 5 after toggling.
                        instance.editText.setSelection(selectionEnd)
                    }
                    instance.refreshState()
                }
            }

            11 -> (block as ClickableView).handleClick()
            // Only the Pair's second element is used and it must be a Runnable; first is ignored.
            12 -> (block as Pair<*, *>)
                .second
                .let { it as Runnable }
                .run()

            else -> {
                (block as CallbackHolder)
                    .callback
                    .trigger()
            }
        }
    }
}

// Library and app members under the names the kinds above call them by.
private fun HelpActivity.getOnBackPressedDispatcher() = onBackPressedDispatcher


/**
 * items exposes the adapter's listDownloads list, which kind 4 both reads and mutates by binding
 * position.
 */
private val DownloadAdapter.items get() = listDownloads

/**
 * owner is the WrapperAdapter's target, which kind 4 casts to DownloadsFragment to reach its view
 * model.
 */
private val WrapperAdapter.owner get() = target
