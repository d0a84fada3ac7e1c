/*
 * Shows the outcome of a reward in a dialog backed by SettingsViewModel. onViewCreated stores the
 * tempName argument and the isNotEnough flag in the view model before showReward reads them to
 * build the message from the newReward count. Dialog events go to a MultiActionHandler built for
 * this fragment. Dismissing deletes the temporary file named by tempName, but only when the view
 * model's enabled flag is set.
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
import app.collections.MultiActionHandler
import app.ui.binding.DialogBinding
import app.viewmodel.SettingsViewModel
import java.io.File
import tiktok.downloader.nowatermark.save.video.R

class RewardDialogFragment : DialogFragment() {

    private var binding: DialogBinding? = null
    private val viewModel : SettingsViewModel by viewModel()
    var listener: RewardListener? = null

    /**
     * A reward of 1 always gets the single-reward text. Any other count is formatted into the "not
     * enough" text when the loading flag holds isNotEnough, and otherwise into the plain reward
     * text. For example, 3 with isNotEnough true gives the "not enough" message with 3. A missing
     * argument reads as 0 and takes the second branch.
     */
    fun showReward() {
        val reward = requireArguments().getInt("newReward")
        binding!!.message = if(reward==1) getString(R.string.reward_got_once) else {
            if(viewModel.loading.get()){
                getString(R.string.reward_not_enough_once, reward )
            }else{
                getString(R.string.reward_got, reward)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DialogBinding>(inflater, R.layout.dialog_done, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references when the view is destroyed, so showReward must only run
        // while the view exists.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Remove the temporary file that belongs to this dialog
        if (viewModel.enabled) {
            val tempName = viewModel.tempName
            if (tempName != null) {
                val context = viewModel.repository.context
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
        // The loading flag carries isNotEnough. It must be set before showReward below reads it.
        viewModel.loading.set(isNotEnough)
        val width = (resources.displayMetrics.widthPixels*0.7).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        showReward()
        // Events are delivered only while the view lifecycle is active.
        viewModel.events.observe(viewLifecycleOwner, FunctionObserver(MultiActionHandler(this, 18), 1))
    }

}
