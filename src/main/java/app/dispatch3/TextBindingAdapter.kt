package app.dispatch3

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.gson.Gson

/** Static helpers that the bindings, the download task and the dispatch runnables share. */
object TextBindingAdapter {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
    }

    /** The url field of a multi-image item (content type 7) holds a JSON array of links. */
    @JvmStatic
    fun parseList(url: String): List<String> {
        return Gson().fromJson(url, Array<String>::class.java).toList()
    }

    @JvmStatic
    fun isTracingEnabled(): Boolean = androidx.tracing.Trace.isEnabled()

    /** Trace section names are limited to 127 characters. */
    @JvmStatic
    fun sectionName(label: String): String = if (label.length <= 127) label else label.substring(0, 127)

    @JvmStatic
    fun addSuppressed(thrown: Throwable, suppressed: Throwable) {
        if (thrown !== suppressed) thrown.addSuppressed(suppressed)
    }
}
