package app.select

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select.SelectOrderWaitingOptionUiModel

/**
 * The waiting options: title, description, the two options ([onOptionSelect] gets true for the
 * first) and the button that validates the selection and closes ([onDismiss]).
 */
@Composable
fun selectOptions(
    state: SelectOrderWaitingOptionUiModel,
    onOptionSelect: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        state.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        state.description?.let { Text(it, modifier = Modifier.padding(top = 8.dp)) }
        val selectFirst = TrueCallback(onOptionSelect)
        val selectSecond = FalseCallback(onOptionSelect)
        selectOption(state.firstOption, { selectFirst() }, Modifier)
        selectOption(state.secondOption, { selectSecond() }, Modifier)
        Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.waiting_option_validate))
        }
    }
}
