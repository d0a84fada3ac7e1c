/*
 * Waits 1.5 seconds, then shows the result screen's play button; cancelling the caller during the
 * wait skips it.
 */
package app.viewmodel

import kotlinx.coroutines.delay

suspend fun ResultViewModel.showAfterDelay() {
        delay(1500)
        showPlayButton.set(true)
}
