package app.downloads

import android.os.Bundle
import ui.dialog.RewardDialogFragment
import ui.dialog.RewardListener

/**
 * The ad dialog's listener when the user only asks for more downloads: the earned downloads are
 * added and the reward dialog shows them. There is no pending download to go on with afterwards.
 */
class NotEnoughCallback(private val fragment: DownloadsFragment) : RewardListener {

    override fun onReward(rewardAmount: Int) {
        fragment.viewModel.reportStatus(fragment.viewModel.remainingDownloads() + rewardAmount)
        RewardDialogFragment().apply {
            arguments = Bundle().apply {
                putString("tempName", null)
                putBoolean("isNotEnough", false)
                putInt("newReward", rewardAmount)
            }
            listener = this@NotEnoughCallback
        }.show(fragment.parentFragmentManager, "DoneDialog")
    }

    override fun onAccept() {}
}
