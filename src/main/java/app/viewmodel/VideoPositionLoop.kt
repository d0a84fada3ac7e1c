package app.viewmodel

import kotlinx.coroutines.delay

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
        seekEvent.f("VideoViewPos")
    }
}
