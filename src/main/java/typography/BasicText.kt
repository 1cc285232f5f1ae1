package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.text.BasicText as FoundationBasicText

/** One line of text in [style], aligned by [textAlign] when it is given. */
@Composable
fun BasicText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    FoundationBasicText(text, modifier, if (textAlign != null) style.copy(textAlign = textAlign) else style)
}

/** A read-only text field: the text shown in [style]. */
@Composable
fun BasicTextField(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    BasicText(text, style, modifier)
}
