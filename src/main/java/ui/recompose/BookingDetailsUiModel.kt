package ui.recompose

/** The details block of a booking (vehicle, options, passenger, price...): one line each. */
data class BookingDetailsUiModel(
    val items: List<Item>,
) {
    data class Item(val label: String, val value: String)
}
