/*
 * Turns the address list resources into the fixed labels and UI models of the address detail
 * screen. Every property is computed once, when the object is built. buildButton either returns
 * one of the two prebuilt field models or builds a new one from the given text and address type.
 */
package fr.quarevan.app.ui.module.user.addresses.detail

import addresslist.AddressListResources
import app.alrivio.UserAddressActionUiModel
import app.alrivio.UserAddressCheckboxUiModel
import app.alrivio.UserAddressFieldUiModel
import fr.quarevan.app.R
import app.model.AddressType

/**
 * Labels and UI models of the address detail screen, built from the address list [resources].
 */
internal class AddressDetailResources(
    val resources: AddressListResources,
) {
    /**
     * Both checkboxes start unselected. Whatever selection the screen shows has to be applied on
     * top of these models.
     */
    val iconBadge = UserAddressActionUiModel(text = resources.actionLabel)
    val homeIcon = UserAddressCheckboxUiModel(text = resources.homeCheckboxLabel, isSelected = false, startIcon = R.drawable.ic_home)
    val workIcon = UserAddressCheckboxUiModel(text = resources.workCheckboxLabel, isSelected = false, startIcon = R.drawable.ic_work)
    val homeTitle = resources.homeTitle
    val workTitle = resources.workTitle
    val favoriteTitle = resources.favoriteTitle
    val buttonStyle = resources.buttonStyle
    val streetNumberHint = resources.streetNumberHint
    val cancelLabel = resources.cancelLabel
    val deleteLabel = resources.deleteLabel
    val buttonTint = resources.buttonTint

    /**
     * HOME and WORK ignore `text` and return the shared prebuilt models. FAVORITE and SEARCH build
     * a new model that holds `text` and caps it at 20 characters; only FAVORITE lets the user edit
     * it. For example, ("Gym", FAVORITE) gives an editable field showing "Gym".
     */
    fun buildButton(text: String?, addressType: AddressType): UserAddressFieldUiModel {
        return when (addressType) {
            AddressType.HOME -> homeButton
            AddressType.WORK -> workButton
            AddressType.FAVORITE -> UserAddressFieldUiModel(
                label = buttonStyle,
                hint = buttonTint,
                text = text,
                maxCharCount = 20,
                isEditable = true
            )
            AddressType.SEARCH -> UserAddressFieldUiModel(
                label = buttonStyle,
                hint = buttonTint,
                text = text,
                maxCharCount = 20,
                isEditable = false
            )
        }
    }

    /**
     * Keep this below buttonStyle, buttonTint and homeTitle. Property initializers run top to
     * bottom, so moving it above them would read them before they are set.
     */
    val homeButton = UserAddressFieldUiModel(
        label = buttonStyle,
        hint = buttonTint,
        text = homeTitle,
        maxCharCount = null,
        isEditable = false
    )
    val workButton = UserAddressFieldUiModel(
        label = buttonStyle,
        hint = buttonTint,
        text = resources.workTitle,
        maxCharCount = null,
        isEditable = false
    )
}
