package screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions
import app.compose.ui.Toolbar
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.profile.ProfileUiState
import fr.quarevan.app.ui.module.user.profile.ProfileUiState.Content.LabelCategory
import loading.LoadingIndicator
import theme.AppTheme

/** The longest custom label the field takes. */
private const val CUSTOM_LABEL_MAX_LENGTH = 18

/**
 * Labels an account: its service level, guest, or a custom text; the save button validates, an
 * error of the save is shown in a dialog.
 */
@Composable
fun EditAccountLabelScreen(
    uiState: ProfileUiState,
    onBack: () -> Unit,
    onLabelCategoryChanged: (LabelCategory) -> Unit,
    onValidate: () -> Unit,
    onCustomLabelChanged: (String) -> Unit,
    onErrorAcknowledged: () -> Unit,
    onUpdateErrorClose: () -> Unit,
    modifier: Modifier?,
) {
    val dimensions = LocalDimensions.current
    Column((modifier ?: Modifier).fillMaxSize()) {
        Toolbar(title = stringResource(R.string.account_label_title), onBackClick = onBack)
        if (uiState !is ProfileUiState.Content) {
            LoadingIndicator()
            return@Column
        }
        Column(Modifier.padding(horizontal = dimensions.horizontalPadding)) {
            for (category in LabelCategory.values()) {
                val selected = uiState.selectedLabel[category] == true
                Row(
                    Modifier.fillMaxWidth().selectable(selected) { onLabelCategoryChanged(category) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = { onLabelCategoryChanged(category) })
                    Text(
                        when (category) {
                            LabelCategory.SERVICE_LEVEL -> uiState.serviceLevelLabel.orEmpty()
                            LabelCategory.GUEST -> stringResource(R.string.profile_label_guest)
                            LabelCategory.CUSTOM -> stringResource(R.string.account_label_custom)
                        },
                        color = AppTheme.colors.textPrimary,
                    )
                }
            }
            if (uiState.selectedLabel[LabelCategory.CUSTOM] == true) {
                OutlinedTextField(
                    value = uiState.customLabel.orEmpty(),
                    onValueChange = { onCustomLabelChanged(it.take(CUSTOM_LABEL_MAX_LENGTH)) },
                    label = { Text(stringResource(R.string.account_label_custom)) },
                    isError = uiState.customLabelError != null,
                    supportingText = uiState.customLabelError?.let { error -> { Text(error) } },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            Button(onClick = onValidate, modifier = Modifier.fillMaxWidth().padding(top = dimensions.medium)) {
                Text(stringResource(R.string.account_label_save))
            }
        }
    }
    if (uiState is ProfileUiState.Content && uiState.updateLabelError != null) {
        AlertDialog(
            onDismissRequest = onErrorAcknowledged,
            text = { Text(uiState.updateLabelError) },
            confirmButton = { TextButton(onClick = onErrorAcknowledged) { Text(stringResource(R.string.ok)) } },
            dismissButton = { TextButton(onClick = onUpdateErrorClose) { Text(stringResource(R.string.back)) } },
        )
    }
}
