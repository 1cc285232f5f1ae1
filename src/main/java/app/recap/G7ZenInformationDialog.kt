package app.recap

/** The price of a ride at the zen service level, as its information dialog shows it. */
data class G7ZenInformationDialog(
    val title: String,
    val body: String,
    val svgAccessibilityLabel: String,
)
