/*
 * Renders the billing screen from a BillingUiState with Jetpack Compose. billingScreen passes a
 * Content state to contentBody, which lays out an optional service-level cell and then the payment
 * cell. Each cell shows an uppercased title in the secondary color and the cell text in the
 * primary color. Editable cells also become tap targets for the matching edit callback and end in
 * a divider. Colors are read from the theme's composition local.
 */
package app.payment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.colors.ThemeHost.LocalThemeColors
import app.payment.BillingUiState.Content
import app.payment.BillingUiState.Content.Cell

@Composable
private fun cellItem(title: String, cell: Cell, onClick: () -> Unit) {
    // Only editable cells get a click handler, so taps on read-only cells do nothing.
    val modifier = if (cell.isEditable) {
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
    } else {
        Modifier.fillMaxWidth()
    }

    Column(modifier = modifier) {
        Text(
            text = title.uppercase(),
            color = LocalThemeColors.current.textSecondary
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = cell.text,
            color = LocalThemeColors.current.textPrimary
        )

        if (cell.isEditable) {
            // The 7dp spacer plus the 1dp divider totals 8dp, which matches the 8dp spacer in the
            // other branch, so both kinds of cell end with the same height.
            Spacer(modifier = Modifier.height(7.dp))

            Divider(
                thickness = 1.dp,
                color = LocalThemeColors.current.fieldBackground
            )
        } else {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
internal fun contentBody(
    content: Content,
    onEditServiceLevel: () -> Unit,
    onEditPayment: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Binding serviceLevel to a val lets the Visible branch smart-cast it and read its cell.
        when (val serviceLevel = content.serviceLevel) {
            is Content.ServiceLevel.Visible -> {
                cellItem(
                    title = stringResource(R.string.billing_service_level),
                    cell = serviceLevel.cell,
                    onClick = onEditServiceLevel
                )

                // Separates the service-level cell from the payment cell; this spacer is absent
                // when the service level is Hidden.
                Spacer(modifier = Modifier.height(8.dp))
            }

            Content.ServiceLevel.Hidden -> {} // NOTE: This variant is intentionally empty.
        }

        cellItem(
            title = stringResource(R.string.billing_payment).uppercase(),
            cell = content.payment,
            onClick = onEditPayment
        )
    }
}

@Composable
fun billingScreen(
    uiState: BillingUiState,
    onEditServiceLevel: () -> Unit,
    onEditPayment: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Content is the only BillingUiState subclass, so this branch handles every state.
    when (uiState) {
        is Content -> {
            contentBody(
                content = uiState,
                onEditServiceLevel = onEditServiceLevel,
                onEditPayment = onEditPayment,
                modifier = modifier
            )
        }
    }
}
