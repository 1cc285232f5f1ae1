package sh

import android.content.res.Resources
import app.billing.form.PickerComposable
import app.form.AddressField
import app.model.MembershipInfo
import brand.AppBrand

/**
 * The ui mapper of [DriverInstructionsViewModel] (the name its callers give it): the customer
 * type that picks the form, the resources, a field's error message and the option items.
 */
class SettingsItem(val resources: Resources, appBrand: AppBrand) {

    /** The form: on board (the public) or subscription (subscribers). */
    enum class CustomerType { ON_BOARD, SUBSCRIPTION }

    val customerType: CustomerType = if (appBrand == AppBrand.ABO) CustomerType.SUBSCRIPTION else CustomerType.ON_BOARD

    /** The message of [field]'s last failed check; null when it passed or was not checked. */
    fun errorMessage(state: DriverInstructionsViewModel.State, field: AddressField.FormField): String? =
        (state.validatedFields[field] as? DriverInstructionsViewModel.State.FieldValidation.Error)?.message

    fun toUiItems(options: List<MembershipInfo>): ArrayList<PickerComposable> =
        options.mapTo(ArrayList()) { PickerComposable(it.id, it.label) }
}
