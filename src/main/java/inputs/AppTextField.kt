package inputs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text field of the app's shape that keeps at most [maxLength] characters. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    colors: TextFieldColors,
    cornerRadius: Int = 0,
) {
    TextField(
        value = value,
        onValueChange = { onValueChange(it.take(maxLength)) },
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        isError = isError,
        colors = colors,
        shape = RoundedCornerShape(cornerRadius),
    )
}
