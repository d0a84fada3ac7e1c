/*
 * Clears every side of the view's padding whenever window insets are applied, and returns the
 * insets unconsumed.
 */
package app.ads

import android.view.View
import android.view.WindowInsets
import tiktok.downloader.nowatermark.save.video.view.activity.MainActivity

class  InsetsPadder(
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {
        val initialPosition = MainActivity.INITIAL_POSITION
        run {
            v.setPadding(0, 0, 0, 0)
        }
        return insets
    }
}
