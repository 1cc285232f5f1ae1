package app.cart

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A discount code typed from the order recap's "Code promo" button, checked against the priced ride. */
@RunWith(RobolectricTestRunner::class)
class ValidateDiscountCodeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun aKnownCodeShowsItsDiscount() {
        assertEquals("Code NUIT5 : 5 € offerts sur votre course", answerTo("nuit5"))
    }

    @Test
    fun anUnknownCodeShowsTheServersReason() {
        assertEquals("Code promo inconnu", answerTo("PAPILLON"))
    }

    /** Types [code] in the recap's discount code dialog and gives the message shown in answer. */
    private fun answerTo(code: String): String {
        val scenario = StartHost.signInWithAPricedRide(compose)
        StartHost.tapRecapAction(scenario, "Code promo")
        StartHost.idle()
        val input = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        findEditText(input.window!!.decorView)!!.setText(code)
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var message: String? = null
        StartHost.idleUntil {
            val shown = ShadowDialog.getLatestDialog()
            message = if (shown !== input && shown.isShowing) shown.findViewById<TextView?>(android.R.id.message)?.text?.toString() else null
            message != null
        }
        return message!!
    }

    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }
}
