package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.billing.model.UserTitle
import app.buttons.PrimaryButton
import app.text.AppText
import fr.quarevan.app.R

/** The form's validate button. */
@Composable
fun SubmitButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    PrimaryButton(text = stringResource(R.string.common_validate), modifier = modifier.fillMaxWidth(), onClick = onClick)
}

/** Monsieur or Madame. */
@Composable
fun TitleSelector(selected: UserTitle?, onSelect: (UserTitle) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        UserTitle.entries.forEach { title ->
            Row(Modifier.selectable(title == selected, onClick = { onSelect(title) }), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = title == selected, onClick = null)
                AppText(stringResource(if (title == UserTitle.MR) R.string.civility_monsieur else R.string.civility_madame))
            }
        }
    }
}
