/*
 * Clicks ClickListener instances bound to a password-toggle delegate and a clear-text delegate on
 * one EditText holding "secret" with the caret at 3.
 */
package app.dispatch

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import app.textfield.ClearTextDelegate
import app.textfield.PasswordToggleDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickListenerTest {
    private val field = EditText(RuntimeEnvironment.getApplication()).apply { setText("secret"); setSelection(3) }

    @Test
    fun thePasswordToggleMasksAndUnmasksKeepingTheCaret() {
        val toggle = ClickListener(PasswordToggleDelegate().also { it.editText = field }, 10)
        // The field starts with no transformation, so the first click masks it; the caret must
        // stay at 3 through both clicks.
        toggle.onClick(null)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        assertEquals(3, field.selectionEnd)
        toggle.onClick(null)
        assertNull(field.transformationMethod)
        assertEquals(3, field.selectionEnd)
    }

    @Test
    fun theClearIconEmptiesTheField() {
        ClickListener(ClearTextDelegate().also { it.editText = field }, 8).onClick(null)
        assertEquals("", field.text.toString())
        // A delegate with no EditText set must take the click without throwing.
        ClickListener(ClearTextDelegate(), 8).onClick(null)
    }
}
