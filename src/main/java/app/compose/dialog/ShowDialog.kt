package app.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.AlertDialog
import app.dialog.DialogButtonAction
import fr.quarevan.app.R

/** A message dialog: [title] and an OK button that runs [confirmButton]'s positive action. */
@Composable
fun showDialog(title: String, confirmButton: DialogButtonAction) =
    AlertDialog(
        dialogTitle = title,
        confirmButtonText = stringResource(R.string.ok),
        onButtonEvent = confirmButton,
        content = {},
    )
