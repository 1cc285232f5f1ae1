package app.suggestion

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/**
 * One address suggestion under a form field: its first [textToHighlightLength] characters (the
 * length of what the user typed) in bold; a tap calls [onClick].
 */
@Composable
fun AddressSuggestionRow(suggestionText: String, textToHighlightLength: Int, onClick: () -> Unit) {
    val highlighted = textToHighlightLength.coerceIn(0, suggestionText.length)
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(suggestionText.take(highlighted)) }
            append(suggestionText.drop(highlighted))
        },
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
