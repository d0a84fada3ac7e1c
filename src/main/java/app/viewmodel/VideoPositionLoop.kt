package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** One step of the video position loop as a launch block. */
class VideoPositionLoop(private val viewModel: PlayerViewModel, private val pos: Int, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.videoPositionLoop(pos)
}

suspend fun PlayerViewModel.videoPositionLoop(pos: Int) {
    // Does nothing unless isMuted is set.
    if (isMuted.get()) {
        // speed serves as the upper bound for the progress value here.
        if (pos >= 0f && pos.toFloat() < speed.get()) progress.set(pos.toFloat())

        // refresh the time text only every fifth call
        if (duration >= 4) {
            duration = 0
            currentTime.set(PlayerViewModel.formatTime(pos))
        } else duration++
        delay(200)
        // The seek event is posted 200 ms after the update.
        seekEvent.setValue("VideoViewPos")
    }
}
