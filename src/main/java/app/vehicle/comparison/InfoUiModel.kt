package app.vehicle.comparison

/** What the vehicle information and comparison sheets show (ORD-9); only the parts their rows read. */
sealed class InfoUiModel {
    /** An option's mark in a row: its icon, lit when the vehicle has the option. */
    data class OptionValue(val iconRes: Int, val enabled: Boolean)
}
