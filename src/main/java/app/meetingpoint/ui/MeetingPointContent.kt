/*
 * Renders one meeting-point search result as a header row with a label and an optional icon. For a
 * detailed Found result with non-null details, it adds a row of two text inputs for the primary
 * and secondary transport numbers. Both inputs are controlled by the model: they show its numbers
 * and report edits through onTransportUpdated(primary, secondary), so their text changes only once
 * the caller supplies an updated model. Each field sends its own new value together with the other
 * number read from the model.
 */
package app.meetingpoint.ui

import fr.quarevan.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import app.text.AppText
import meetingpoint.MeetingPointSearchResult
import app.colors.ThemeHost.LocalSurfaceColors as LocalSpacing
import app.colors.ThemeHost.LocalThemeColors

@Composable
internal fun MeetingPointContent(
    model: MeetingPointSearchResult,
    onTransportUpdated: (String, String) -> Unit
) {
    val spacing = LocalSpacing.current

    Column(verticalArrangement = Arrangement.spacedBy(spacing.medium)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the label all remaining width, so the icon, when shown, sits at the
            // end of the row.
            AppText(
                text = model.label(),
                modifier = Modifier.weight(1f),
                color = LocalThemeColors.current.textPrimary,
                textAlign = TextAlign.Start
            )

            if (model.hasIcon()) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Icon(
                    painter = painterResource(id = R.drawable.fake_search_location_icon),
                    contentDescription = null,
                    tint = LocalThemeColors.current.iconTint
                )
            }
        }

        // Show transport details input block if present
        if (model.isDetailed() && model is MeetingPointSearchResult.Found) {
            (model.details)?.let { details ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
                ) {
                    // details.title is a string resource id, resolved here for the field's
                    // caption.
                    val title = stringResource(details.title)
                    // A null number shows as an empty field; the field displays the model's value
                    // rather than local state.
                    val initialFieldInput = model.transportNumber ?: ""
                    // Keyed on the callback and the model, so the same action is reused across
                    // recompositions and rebuilt when either changes. Its internal cast to Found
                    // holds because this branch runs only for Found.
                    val fieldAction = remember(onTransportUpdated, model) {
                        TransportNumberAction(onTransportUpdated, model)
                    }

                    // With numbers 12 and A, typing 123 here calls onTransportUpdated("123", "A").
                    // Next here and Done on the secondary field set the keyboard's action key.
                    LabeledTextField(
                        modifier = Modifier.weight(1f),
                        label = title,
                        value = initialFieldInput,
                        maxLength = details.primaryNumber,
                        onValueChange = fieldAction,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Next
                        )
                    )

                    val secondaryNumberTitle = stringResource(R.string.rb_meeting_point_secondary_number_title)
                    val secondaryKeyInput = model.secondaryTransportNumber ?: ""

                    // Mirrors the first field: with primary 12, typing AB here calls
                    // onTransportUpdated("12", "AB"), and a null primary is sent as an empty
                    // string.
                    LabeledTextField(
                        modifier = Modifier.weight(1f),
                        label = secondaryNumberTitle,
                        value = secondaryKeyInput,
                        maxLength = details.secondaryNumber,
                        onValueChange = { secondaryNumber ->
                            onTransportUpdated(model.transportNumber ?: "", secondaryNumber)
                        },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        )
                    )
                }
            }
        }
    }
}
