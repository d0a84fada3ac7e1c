package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

object ContextUtils {
    /**
     * The not-supported dialog's link: a web address opens in the browser; anything else is taken
     * as a package name, and its store page opens.
     */
    @JvmStatic
    fun handleText(context: Context, text: String) {
        if (URLUtil.isNetworkUrl(text)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)))
        } else {
            AppLinks.openAppPage(context, text)
        }
    }
}
