/*
 * Shows a progress-and-error dialog while an ad is requested and shown. The view model holds the
 * shared state. onViewCreated copies the tempName and isNotEnough arguments into it, picks the
 * title and subtitle from them, and then sends two LiveData streams to AdEventHandler: load
 * commands use kind 1 and shown-ad results use kind 0. The handlers change this fragment through
 * binding, updateStatus, dismiss and callback. Dismissing blocks further ads and deletes the
 * dialog's temporary file.
 */
package ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.FunctionObserver
import app.ui.binding.ProgressBaseBinding
import app.viewmodel.AdsViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.io.File
import tiktok.downloader.nowatermark.save.video.R

class AdDialogFragment : DialogFragment() {

    /**
     * The binding is non-null only from onCreateView until onDestroyView. Its users dereference it
     * with !!, so calls outside that window throw.
     */
    var binding: ProgressBaseBinding? = null
    val viewModel: AdsViewModel by viewModel()
    /**
     * AdEventHandler kind 0 calls this with the ad type after dismissing. If it is null, the
     * reward is dropped.
     */
    var callback: RewardListener? = null
    var interstitialAd: InterstitialAd? = null
    var rewardedAd: RewardedAd? = null

    /**
     * Switches to the error state. A connection error gets the connection title and subtitle, any
     * other error the generic ones. The spinner is hidden, cancel and continue are shown, and
     * clearAnimation stops the rotation started by the "ChangeForRequestAd" command.
     */
    fun updateStatus(isConnectionError: Boolean) {
        binding!!.apply {
            setTitle(getString(if (isConnectionError) R.string.title_error_connection else R.string.title_error))
            setSubtitle(getString(if (isConnectionError) R.string.message_error_connection else R.string.message_error))
            iconView.setImageResource(R.drawable.ic_error)
            cancelView.visibility = View.VISIBLE
            progressView.visibility = View.INVISIBLE
            actionButton.visibility = View.VISIBLE
            actionButton.text = getString(R.string.button_continue)
            iconView.clearAnimation()
        }
    }

    /** The reward flag lives on the view model: the earned-reward listener sets it, the ad's dismissal reads it. */
    fun rewardState() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ProgressBaseBinding>(inflater, R.layout.dialog_preparing, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view hierarchy, so nothing keeps the views after the fragment's view
        // is destroyed.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal sets this, before the temporary file is cleaned up.
        viewModel.adsBlocked = true
        // Remove the temporary file that belongs to this dialog
        if (viewModel.bannerVisible) {
            val tempName = viewModel.tempName
            if (tempName != null) {
                val context = viewModel.repository.context
                // The file is at filesDir/<temp_folder>/<tempName>. deleteRecursively also removes
                // it if it is a directory.
                val file = File(context.filesDir.absolutePath, context.getString(R.string.temp_folder) + "/" + tempName)
                if (file.exists()) {
                    file.deleteRecursively()
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewModel = viewModel
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val tempName = requireArguments().getString("tempName")
        val isNotEnough = requireArguments().getBoolean("isNotEnough")
        viewModel.tempName = tempName
        // isNotEnough becomes rewardEnabled. It picks the title and subtitle strings below and
        // decides whether detailView stays visible.
        viewModel.rewardEnabled = isNotEnough
        // The dialog is 70% of the screen width, so 1080 px gives 756.
        val width = (resources.displayMetrics.widthPixels*0.7).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding!!.setTitle(getString(if(viewModel.rewardEnabled) R.string.reward_requires else R.string.reward_required))
        // The subtitle string is formatted with 2 for premium users and 3 otherwise.
        binding!!.setSubtitle(getString(if(viewModel.rewardEnabled) R.string.reward_loading else R.string.reward_loading_hint, if(viewModel.premiumUser) 2 else 3))
        if(!viewModel.rewardEnabled) binding!!.detailView.visibility = View.GONE
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.adLoadEvents.observe(viewLifecycleOwner, FunctionObserver(AdEventHandler(this, 1), 1))
        viewModel.adShownEvents.observe(viewLifecycleOwner, FunctionObserver(AdEventHandler(this, 0), 1))
    }

}
