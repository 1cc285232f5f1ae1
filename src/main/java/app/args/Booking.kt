package app.args

/** What the ride summary dialog shows: a title, a header line, a subtitle, rows and a text. */
data class Booking(
    val title: String,
    val header: AddressListItem?,
    val subtitle: String?,
    val items: List<AddressListItem> = emptyList(),
    val body: String,
) {
    /** One row: a title and its value. */
    data class AddressListItem(val title: String, val subtitle: String)
}
