package ui.dialog

/**
 * Told by the ad dialog how many downloads the watched ad earned (onReward), and by the reward dialog
 * that the user chose to continue (onAccept).
 */
interface RewardListener {
    fun onReward(rewardAmount: Int)

    fun onAccept()
}
