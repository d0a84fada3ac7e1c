/*
 * Shows a dialog that cannot be cancelled. It is 70% of the screen width on a transparent window,
 * and its layout is bound to an ActionViewModel. Each value on the view model's actionEvent stream
 * goes to a MultiActionHandler built for this fragment, which handles the dialog's actions. The
 * binding is kept only while the view exists.
 */
package ui.dialog

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads.FunctionObserver
import app.collections.MultiActionHandler
import app.ui.binding.FooterBindingImpl
import app.viewmodel.ActionViewModel
import tiktok.downloader.nowatermark.save.video.R

class LoadingDialogFragment : DialogFragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView.
     */
    private var binding: FooterBindingImpl? = null
    private val viewModel: ActionViewModel by viewModel()

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        binding = DataBindingUtil.inflate<FooterBindingImpl>(
            inflater,
            R.layout.dialog_not_supported,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewModel = viewModel
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside taps do not dismiss this dialog.
        dialog?.setCancelable(false)
        val width = (resources.displayMetrics.widthPixels*0.7).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The observer uses viewLifecycleOwner, so delivery stops once the view is destroyed.
        viewModel.actionEvent.observe(viewLifecycleOwner, FunctionObserver(MultiActionHandler(this, 19), 2))
    }

}
