package app.callback

import android.view.View

/** A binding that takes the clicks of its views, each view known by its source id. */
interface ClickHandler {
    fun onClick(sourceId: Int)
}

/** View click listener that hands the click to its binding with the source id it was made with. */
class ClickListener(@JvmField val handler: ClickHandler, @JvmField val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        handler.onClick(sourceId)
    }
}
