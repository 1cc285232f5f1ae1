package uimodel

/**
 * A press title as the kiosk shows it: its id, title, release date, status text, download status
 * and cover image URL.
 */
data class DisplayItem(
    val type: Int,
    val title: String,
    val subtitle: String,
    val label: String,
    val status: ItemStatus,
    val image: String,
) {
    /** The title's id, which [type] holds: the debug and launch callbacks read it under this name. */
    val id: Int get() = type
}
