package app.phone.form

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class PhoneFieldContent(
    val onTextChange: (String) -> Unit,
    val textField: MutableState<String>,
    val countryCode: MutableIntState,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Recomputed on every run with the current text as its argument.
            val value = stringResource(2132018649, arrayOf<Any>(textField.value), composer)
            val countryInfo = countryCode.n()
            // Must stay paired with composer.endReplaceableGroup() below on every path.
            composer.startReplaceableGroup(1489980146)
            val onTextChange = this.onTextChange
            // the click callback is remembered and only recreated when onTextChange changes
            val callbackChanged = composer.changed(onTextChange)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks an empty slot, so the first run always creates and stores the
            // callback.
            if (callbackChanged || onClick == Composer.Empty) {
                // ValueCallback reads textField itself, so text changes need no new callback.
                onClick = ValueCallback(textField, onTextChange)
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            CountryCodeButton(
                countryInfo = countryInfo,
                onClick = onClick as () -> Unit,
                modifier = null,
                contentDescription = value,
                composer,
                0
            )
        }
    }
}
