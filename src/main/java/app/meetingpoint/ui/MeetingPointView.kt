/*
 * Wraps a meeting-point result in a selectable card and provides the captioned single-line text
 * field that its detail inputs use. MeetingPointPicker marks the card selected exactly when the
 * result is detailed. It forwards clicks with the same result and passes transport edits straight
 * through to MeetingPointContent.
 */
package app.meetingpoint.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cards.SelectableCard
import components.CaptionText
import inputs.AppTextField
import meetingpoint.MeetingPointSearchResult
import theme.AppTheme

@Composable
fun MeetingPointPicker(
    uiModel: MeetingPointSearchResult,
    onMeetingPointPicked: (MeetingPointSearchResult) -> Unit,
    onMeetingPointTransportUpdated: (String, String) -> Unit,
    modifier: Modifier
) {
    // animateContentSize with a stiffness-400 spring animates the card's size as the detail inputs
    // appear or disappear when the model switches to or from detailed.
    SelectableCard(
        selected = uiModel.isDetailed(),
        modifier = modifier.animateContentSize(spring(stiffness = 400f)),
        content = {
            MeetingPointContent(
                model = uiModel,
                onTransportUpdated = onMeetingPointTransportUpdated
            )
        },
        onClick = { onMeetingPointPicked(uiModel) }
    )
}

@Composable
internal fun LabeledTextField(
    modifier: Modifier,
    label: String,
    value: String,
    maxLength: Int,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions
) {
    Column(modifier = modifier) {
        CaptionText(
            text = label,
            color = AppTheme.colors.textSecondary
        )

        // A transparent background leaves only the text and the indicator line coloured, using
        // accent on focus and the border colour otherwise.
        val colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.textPrimary,
            backgroundColor = Color.Transparent,
            cursorColor = AppTheme.colors.textPrimary,
            focusedIndicatorColor = AppTheme.colors.accent,
            unfocusedIndicatorColor = AppTheme.colors.border,
            placeholderColor = AppTheme.colors.textSecondary
        )

        // The field is always single-line and never in the error state; maxLength comes from the
        // caller's details values.
        AppTextField(
            value = value,
            onValueChange = onValueChange,
            keyboardOptions = keyboardOptions,
            maxLines = 1,
            isError = false,
            maxLength = maxLength,
            colors = colors,
            cornerRadius = 24
        )
    }
}
