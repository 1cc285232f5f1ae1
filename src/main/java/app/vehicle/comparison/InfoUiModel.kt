package app.vehicle.comparison

/**
 * What the vehicle information sheet shows (ORD-9): a [header] with a title, a subtitle and a
 * summary of one offer's specs, or of two offers side by side; null draws the empty sheet.
 */
data class InfoUiModel(val header: Header?) {
    data class Header(val title: String?, val subtitle: String?, val summary: HeaderSummary)

    /** The specs' rows; [showFooter] adds the footer under them. */
    sealed class HeaderSummary {
        abstract val showFooter: Boolean

        data class Detailed(val specs: Specs, override val showFooter: Boolean) : HeaderSummary()

        /** Two offers: [specs] under [title], [alternativeSpecs] under [alternativeTitle]. */
        data class Comparison(
            val title: String?,
            val alternativeTitle: String?,
            val specs: Specs,
            val alternativeSpecs: Specs,
            override val showFooter: Boolean,
        ) : HeaderSummary()
    }

    /** One offer's texts (a null text draws no row) and the marks of its options. */
    data class Specs(
        val title: String?,
        val titleDetail: String?,
        val subtitle: String?,
        val note: String?,
        val option: OptionValue,
        val price: OptionValue,
        val fee: OptionValue,
        val tax: OptionValue,
        val total: OptionValue,
    )

    /** An option's mark in a row: its icon, lit when the vehicle has the option. */
    data class OptionValue(val iconRes: Int, val enabled: Boolean)
}
