package vehicleoptions

/** What the user does on the vehicle option sheet. */
sealed class VehicleOptionsAction {
    /** The sheet is shown again: the state is published anew. */
    data object AddressListItem : VehicleOptionsAction()

    /** The option [optionCode] is tapped. */
    data class EmptyAddressList(val optionCode: String) : VehicleOptionsAction()

    /** The action button: the selected option is handed back. */
    data object UserListAction : VehicleOptionsAction()

    companion object {
        /** The option [optionCode] is tapped, as the screen callbacks name it. */
        @Suppress("FunctionName")
        fun OptionSelected(optionCode: String): VehicleOptionsAction = EmptyAddressList(optionCode)
    }
}

/** The option chosen on the sheet, handed back to the screen that opened it. */
data class CollectOptions(val optionCode: String)
