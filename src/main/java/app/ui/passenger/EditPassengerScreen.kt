package app.ui.passenger

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.form.AddressField
import app.keyboard.KeyboardController
import app.sheet.SheetVisibility
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.quarevan.app.R
import theme.AppTheme

/**
 * The passenger sheet's form: the name, then the phone with its country prefix (a tap on the
 * prefix opens the country picker). Unless [shouldEditPhone], the phone is shown as it is with a
 * button that makes it editable.
 */
@Composable
fun EditPassengerScreen(
    uiModel: EditPassengerInfoUiModel,
    shouldEditPhone: Boolean,
    onFieldChange: (String?, AddressField.FormField) -> Unit,
    onEditPhoneClick: () -> Unit,
    onCountrySelectClick: (String?) -> Unit,
    onSubmitClick: () -> Unit,
) {
    val util = PhoneNumberUtil.getInstance()
    var isPhoneEditable by remember { mutableStateOf(shouldEditPhone) }
    var phoneText by remember {
        mutableStateOf(uiModel.phone?.let { util.format(it, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) }.orEmpty())
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.passenger_title), color = AppTheme.colors.textPrimary)
        OutlinedTextField(
            value = uiModel.userName.orEmpty(),
            onValueChange = NameChangeHandler(onFieldChange),
            label = { Text(stringResource(R.string.passenger_name)) },
            isError = uiModel.userNameError != null,
            supportingText = uiModel.userNameError?.let { error -> { Text(error) } },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            val prefix = uiModel.regionCode?.let { "+" + util.getCountryCodeForRegion(it) }.orEmpty()
            if (isPhoneEditable) {
                TextButton(onClick = { onCountrySelectClick(uiModel.regionCode) }) { Text(prefix) }
                OutlinedTextField(
                    value = phoneText,
                    onValueChange = {
                        phoneText = it
                        onFieldChange(it, AddressField.FormField.PhoneField.Phone)
                    },
                    label = { Text(stringResource(R.string.passenger_phone)) },
                    isError = uiModel.phoneError != null,
                    supportingText = uiModel.phoneError?.let { error -> { Text(error) } },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
            } else {
                Text(
                    uiModel.phone?.let { util.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL) }.orEmpty(),
                    color = AppTheme.colors.textPrimary,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = {
                    isPhoneEditable = true
                    onEditPhoneClick()
                }) { Text(stringResource(R.string.passenger_phone_edit)) }
            }
        }
        Button(onClick = onSubmitClick, enabled = uiModel.canSubmit, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.passenger_submit))
        }
    }
}

/**
 * The sheet around its form [slot]: a submit button that sends [uiModel] to [onSubmit] when
 * [enabled] and the form can go, and a close button that hides the keyboard and the sheet before
 * [onDismiss] (EditPassengerDismissAction). [onChange] is the phone callback the form's caller gives
 * (EditPassengerEventCallback adapts it to a number-and-region handler).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EditPassengerContent(
    uiModel: EditPassengerInfoUiModel,
    slot: @Composable () -> Unit,
    onChange: (PhoneNumber?) -> Unit,
    onSubmit: (EditPassengerInfoUiModel) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    val keyboard = LocalSoftwareKeyboardController.current
    var visible by remember { mutableStateOf(true) }
    val sheet = remember {
        object : SheetVisibility {
            override var isVisible: Boolean
                get() = visible
                set(value) { visible = value }
        }
    }
    if (!visible) return
    Column(modifier.fillMaxWidth()) {
        slot()
        Button(onClick = { onSubmit(uiModel) }, enabled = enabled && uiModel.canSubmit, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.passenger_submit))
        }
        TextButton(
            onClick = EditPassengerDismissAction(keyboard?.let { KeyboardController(it::hide) }, sheet, onDismiss)::invoke,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(android.R.string.cancel)) }
    }
}

/** The form on an empty passenger, each of its callbacks sent to [onAction] as the sheet's action. */
@Composable
fun EditPassengerPreview(onAction: (EditPassengerAction) -> Unit) {
    EditPassengerScreen(
        uiModel = EditPassengerInfoUiModel(null, null, "FR", null, null, false, false),
        shouldEditPhone = true,
        onFieldChange = { content, field -> onAction(EditPassengerAction.OnUpdateField(content, field)) },
        onEditPhoneClick = { onAction(EditPassengerAction.OnEditPhoneClick) },
        onCountrySelectClick = {},
        onSubmitClick = { onAction(EditPassengerAction.Validate) },
    )
}
