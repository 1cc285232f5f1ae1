package bookingfields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.edit.BrilaNoUiState

/**
 * The price block of the booking edition: a spinner while it is estimated, the price and the
 * ride's duration, or the message when it can't be; a tap calls [actionsCallback] (the price's
 * details, or a new estimate after an error). [currentDate], when given, is shown under it.
 */
@Composable
fun showEditSection(
    data: BrilaNoUiState.Price,
    currentDate: String?,
    actionsCallback: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = actionsCallback).padding(vertical = 8.dp)) {
        when (data) {
            BrilaNoUiState.Price.Loading -> CircularProgressIndicator()
            is BrilaNoUiState.Price.Estimated -> {
                if (data.price.showPrice) Text(data.price.label)
                Text(data.price.durationLabel)
            }
            is BrilaNoUiState.Price.Error -> Text(data.message)
        }
        currentDate?.let { Text(it) }
    }
}

/**
 * A text field: [description] is its text, [leadingIconPainter] its hint; each change goes to
 * [actionsCallback].
 */
@Composable
fun showReferenceField(
    title: String?,
    description: String,
    leadingIconPainter: String,
    actionsCallback: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        title?.let { Text(it) }
        OutlinedTextField(
            value = description,
            onValueChange = actionsCallback,
            placeholder = { Text(leadingIconPainter) },
            modifier = Modifier.fillMaxWidth().testTag("booking_edition_reference"),
        )
    }
}

/**
 * A check box (the terms of use) over [currentDate]; the text beside it opens the terms through
 * [actionsCallback].
 */
@Composable
fun showConfirmationCheckbox(
    title: String?,
    currentDate: MutableState<Boolean>,
    actionsCallback: () -> Unit,
) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Checkbox(checked = currentDate.value, onCheckedChange = { currentDate.value = it })
        Text(title ?: stringResource(R.string.booking_edition_terms_accept), Modifier.clickable(onClick = actionsCallback))
    }
}
