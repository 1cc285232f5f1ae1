package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

/** What the order recap sheet shows. */
data class DalriTroUiModel(
    /** The ride's vehicle, with its ETA or "unavailable" and its price. */
    val vehicles: List<VehicleRow>,
    /** When the ride is for later: its date; null for a ride now. */
    val orderDate: String?,
    /** A payment card is needed for this ride. */
    val isCardRequired: Boolean,
    /** The order can go (a pre-order answered with a token). */
    val isSubmitEnabled: Boolean,
    /** The recap's buttons that open the order's choices (bound by [vallania.DalriTroViewHolder]). */
    val actions: List<ActionButton> = emptyList(),
) {
    /** A button of the recap: its text, state and icon, and what a tap on it asks for. */
    data class ActionButton(
        val text: String,
        val contentDescription: String?,
        val state: ButtonState,
        val iconRes: Int,
        val action: Action,
    )

    /** A button's look: in order, disabled (neutral), needs attention, set, chosen. */
    enum class ButtonState { DISABLED, WARNING, VALID, SELECTED }

    /** What a recap button opens. */
    enum class Action { VehicleOptions, PaymentChoice, Passenger, DiscountCode, DriverInstructions }

    data class VehicleRow(
        val name: String,
        val subtitle: String,
        val price: String?,
        val isAvailable: Boolean,
    )

    /** The vehicles that could not be had, shown in one alert. */
    data class UnavailableVehiclesAlert(val title: String, val message: String)
}
