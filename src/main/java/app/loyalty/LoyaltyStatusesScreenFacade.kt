package app.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The statuses screen's badge and row under the names its Java restart lambdas call
 * (LoyaltyStatusBadgeInvoker, LoyaltyStatusHeaderInvoker): colours as raw longs, every argument given.
 */
object LoyaltyStatusesScreen {
    @JvmStatic
    @JvmName("statusText")
    @Composable
    fun statusText(backgroundColorStart: Color, colorTextEnd: Color, string: String, modifier: Modifier) =
        app.loyalty.statusText(backgroundColorStart, colorTextEnd, string, modifier)

    @JvmStatic
    @JvmName("statusRow")
    @Composable
    fun statusRow(statusTitle: String, statusDescription: String, colorTextStart: Color, colorTextEnd: Color, modifier: Modifier) =
        app.loyalty.statusRow(statusTitle, statusDescription, colorTextStart, colorTextEnd, modifier)
}
