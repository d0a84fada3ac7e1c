// Stand-in for the Pangle SDK's video player (not served here): prepare starts its handler thread once,
// and its handler receives the surface messages.
package app.video

import android.os.Handler
import android.os.HandlerThread

class VideoPlayer {
    @JvmField
    var handler: Handler? = null

    companion object {
        @JvmStatic
        fun prepare(player: VideoPlayer) {
            synchronized(player) {
                if (player.handler == null) {
                    val thread = HandlerThread("VideoPlayer")
                    thread.start()
                    player.handler = Handler(thread.looper)
                }
            }
        }

        @JvmStatic
        fun handlerOf(player: VideoPlayer): Handler? = player.handler
    }
}
