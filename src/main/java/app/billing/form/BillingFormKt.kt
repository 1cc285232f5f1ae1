/*
 * Renders a billing form from a UI model. ValidatedForm walks the model's sections in order, draws
 * a UserFieldsSection or an OptionsSection for each one by its type, and then adds a submit
 * button. None of these composables keeps state of its own: every field shows values from the
 * model and reports edits through callbacks, so a change appears only once the caller updates the
 * model. The option pickers turn a stored id into a button index and back again, and the payment
 * dropdown does the same with the value itself.
 */
package app.billing.form

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.billing.model.DiscountCodeValue
import app.billing.model.FormSection.UserFieldsComposable
import app.billing.model.FormSection.ValidatedFormComposable
import app.billing.model.PhoneCountry
import app.billing.form.PickerComposable
import app.billing.form.SelectFieldComposable
import app.billing.model.UserField
import app.billing.model.UserTitle
import app.phone.form.PhoneFormField
import com.google.i18n.phonenumbers.PhoneNumberUtil
import ui.choice.ChoiceButtons
import app.ui.compose.SubmitButton
import app.ui.compose.TitleSelector
import spacing.SectionSpacer
import app.ui.screen.FormScreen
import app.ui.textfield.FormTextField
import app.ui.textfield.TrailingAction
import app.ui.textfield.fieldStateOf

@Composable
fun OptionsSection(
    uiModel: ValidatedFormComposable,
    onUpdatePaymentMethod: (DiscountCodeValue) -> Unit,
    onUpdateMaxWaitOptionId: (String?) -> Unit,
    onUpdateNotifyOptionId: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        val dropdownItems = uiModel.paymentMethods
        // The payment choice is drawn only when both the list and the current value are non-null;
        // otherwise the section begins at the wait selector with no leading spacer.
        if (dropdownItems != null) {
            val selectedItem = uiModel.paymentMethod
            if (selectedItem != null) {
                SingleChoiceDropdown(
                    items = dropdownItems,
                    selected = selectedItem,
                    onSelect = onUpdatePaymentMethod
                )
                SectionSpacer()
            }
        }
        // The wait and notify selectors are always drawn, each followed by a spacer, even when
        // their option lists are empty.
        MaxWaitOptionSelector(
            options = uiModel.maxWaitOptions,
            selectedId = uiModel.maxWaitOptionId,
            onSelect = onUpdateMaxWaitOptionId
        )
        SectionSpacer()
        NotifyOptionSelector(
            options = uiModel.notifyOptions,
            selectedId = uiModel.notifyOptionId,
            onSelect = onUpdateNotifyOptionId
        )
        SectionSpacer()
    }
}

@Composable
fun ValidatedForm(
    uiModel: SelectFieldComposable,
    onValidate: () -> Unit,
    onUpdatePaymentMethod: (DiscountCodeValue) -> Unit,
    onUpdateNotifyOptionId: (String?) -> Unit,
    onUpdateMaxWaitOptionId: (String?) -> Unit,
    onUpdateTitle: (UserTitle) -> Unit,
    onUpdateField: (UserField, String) -> Unit,
    onPickPhoneCountry: (PhoneCountry) -> Unit,
    modifier: Modifier = Modifier
) {
    FormScreen(
        modifier = modifier,
        title = stringResource(2132018861)
    ) {
        // Each section is matched by its runtime type, so the list may mix user-field and option
        // sections in any order and count.
        uiModel.sections.forEach { section ->
            when (section) {
                is UserFieldsComposable -> UserFieldsSection(
                    userFields = section,
                    onUpdateTitle = onUpdateTitle,
                    onUpdateField = onUpdateField,
                    onPickPhoneCountry = onPickPhoneCountry
                )
                is ValidatedFormComposable -> OptionsSection(
                    uiModel = section,
                    onUpdatePaymentMethod = onUpdatePaymentMethod,
                    onUpdateMaxWaitOptionId = onUpdateMaxWaitOptionId,
                    onUpdateNotifyOptionId = onUpdateNotifyOptionId
                )
            }
        }
        // Submit comes after all sections and only calls onValidate; it checks nothing itself.
        SubmitButton(onClick = onValidate)
    }
}

@Composable
fun UserFieldsSection(
    userFields: UserFieldsComposable,
    onUpdateTitle: (UserTitle) -> Unit,
    onUpdateField: (UserField, String) -> Unit,
    onPickPhoneCountry: (PhoneCountry) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        TitleSelector(
            selected = userFields.title,
            onSelect = { onUpdateTitle(it) }
        )
        SectionSpacer()
        // Clearing sends an empty string through the same onUpdateField path as typing, so the
        // model sees a clear as an edit to "".
        FormTextField(
            label = stringResource(2132017970),
            state = fieldStateOf(userFields.lastNameError),
            trailing = TrailingAction.Clear(userFields.lastNameClearable),
            value = userFields.lastName,
            onValueChange = { onUpdateField(UserField.LAST_NAME, it) },
            singleLine = true,
            onClear = { onUpdateField(UserField.LAST_NAME, "") }
        )
        SectionSpacer()
        FormTextField(
            label = stringResource(2132017968),
            state = fieldStateOf(userFields.firstNameError),
            trailing = TrailingAction.Clear(userFields.firstNameClearable),
            value = userFields.firstName,
            onValueChange = { onUpdateField(UserField.FIRST_NAME, it) },
            singleLine = true,
            onClear = { onUpdateField(UserField.FIRST_NAME, "") }
        )
        SectionSpacer()
        // The number and country code shown come from the model; a null number from the field
        // becomes "" through orEmpty, so deleting every digit sends PHONE with "".
        PhoneFormField(
            supportingText = fieldStateOf(userFields.phoneError),
            phoneNumber = userFields.phone,
            // A number being typed (not readable yet) goes on as typed; a read one in E.164.
            onValueChange = { onUpdateField(UserField.PHONE, it?.let { if (it.hasRawInput()) it.rawInput else PhoneNumberUtil.getInstance().format(it, PhoneNumberUtil.PhoneNumberFormat.E164) }.orEmpty()) },
            onPickPhoneCountry = { onPickPhoneCountry(PhoneCountry(it)) },
            text = userFields.phoneCountryCode
        )
    }
}

@Composable
fun NotifyOptionSelector(
    options: ArrayList<PickerComposable>,
    selectedId: String?,
    onSelect: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // indexOfFirst gives -1 when no id matches, and both -1 and 0 map to index 0, so the first
    // button is selected; for example, ids [a, b, c] with selectedId "z" highlight a.
    val index = options.indexOfFirst { it.id == selectedId }
    // Options with a null label are left out of the button list.
    val labels = options.mapNotNull { it.label }
    // A tap on button idx reports that option's id; getOrNull gives null for an index past the
    // end, so onSelect can receive null.
    ChoiceButtons(
        title = stringResource(2132017781),
        items = labels,
        selectedIndex = if (index > 0) index else 0,
        onSelect = { idx -> onSelect(options.getOrNull(idx)?.id) },
        modifier = modifier
    )
}

@Composable
fun MaxWaitOptionSelector(
    options: ArrayList<PickerComposable>,
    selectedId: String?,
    onSelect: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Same index mapping as the notify selector: an unmatched or null selectedId falls back to the
    // first option, and labels skip null entries.
    val index = options.indexOfFirst { it.id == selectedId }
    val labels = options.mapNotNull { it.label }
    ChoiceButtons(
        title = stringResource(2132017782),
        items = labels,
        selectedIndex = if (index > 0) index else 0,
        onSelect = { idx -> onSelect(options.getOrNull(idx)?.id) },
        modifier = modifier
    )
}

@Composable
fun SingleChoiceDropdown(
    items: ArrayList<DiscountCodeValue>,
    selected: DiscountCodeValue,
    onSelect: (DiscountCodeValue) -> Unit,
    modifier: Modifier = Modifier
) {
    // Labels are resolved from each item's labelRes string resource. indexOf compares with equals,
    // and a selected value missing from the list gives -1, which takeIf turns into null and then
    // 0, so the first item shows as chosen.
    ChoiceButtons(
        title = stringResource(2132017784),
        items = items.map { stringResource(it.labelRes()) },
        selectedIndex = items.indexOf(selected).takeIf { it > 0 } ?: 0,
        onSelect = { index -> onSelect(items[index]) },
        modifier = modifier
    )
}
