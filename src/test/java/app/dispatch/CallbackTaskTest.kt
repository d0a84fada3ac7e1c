/*
 * Runs one CallbackTask over an InfoIconHandler whose hub lists two items, each carrying an
 * AdLayout that already holds one plain View. It then checks what the layouts hold and that the
 * passed Action ran.
 */
package app.dispatch

import adview.AdLayout
import android.view.View
import callbacks.Action
import com.five_corp.ad.a_2
import holders.RequestHolder
import hub.AdHub
import icon.IconConfig
import model.IconConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reporting.InfoIconHandler
import webview.IconWebView

@RunWith(RobolectricTestRunner::class)
class CallbackTaskTest {
    @Test
    fun theInfoIconClearsEveryInlineAdShowsItsPageOnceAndRunsTheAction() {
        val context = RuntimeEnvironment.getApplication()
        val ads = List(2) { a_2().apply { c = AdLayout(context).apply { content.view = View(context).also { addView(it) } } } }
        val handler = InfoIconHandler().apply {
            iconConfig = IconConfigHolder().apply { config = IconConfig().apply { html = "<p>info</p>" } }
            this.context = context
            hub = AdHub().apply { registry = RequestHolder().apply { items.addAll(ads) } }
        }
        var invoked = false

        CallbackTask(handler, null, Action { invoked = true }, null, 6).run()

        // Both layouts lost their original View, but only the first gained a child, an
        // IconWebView, so the page is shown once.
        assertEquals(listOf(1, 0), ads.map { it.c.childCount })
        assertTrue(ads[0].c.getChildAt(0) is IconWebView)
        assertTrue(invoked)
    }
}
