/*
 * Chooses what the login screen body shows from AddAccountUiModel: a loading indicator while
 * showLoading is set, otherwise the form, and an error dialog whenever screenError is present.
 * Because it implements the composable (PaddingValues) -> Unit type, an instance can be passed
 * wherever such a content lambda is expected.
 */
package app.login.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.account.AddAccountUiModel
import app.dialog.DialogButtonAction
import app.compose.dialog.showDialog
import loading.LoadingIndicator

internal class LoginScreen(
    private val modifier: Modifier,
    private val uiModel: AddAccountUiModel,
    private val onLinkClick: () -> Unit,
    private val onChangeLogin: (String) -> Unit,
    private val onChangePassword: (String) -> Unit,
    private val onForgotPassword: () -> Unit,
    private val onValidate: () -> Unit,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The dialog's one button calls onLinkClick; this class never clears screenError, so
            // the dialog shows again on each recomposition until the model drops the error.
            uiModel.screenError?.let {
                showDialog(
                    title = it,
                    confirmButton = DialogButtonAction(onLinkClick),
                )
            }

            if (uiModel.showLoading) LoadingIndicator()
            else LoginFormContent(uiModel, onChangeLogin, onChangePassword, onForgotPassword, onValidate)
        }
    }
}
