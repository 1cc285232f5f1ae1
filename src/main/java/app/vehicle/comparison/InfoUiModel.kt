package app.vehicle.comparison

/**
 * What the vehicle information sheet shows: a [header] with a title, a subtitle and a
 * summary of one offer's specs, or of two offers side by side; null draws the empty sheet.
 */
data class InfoUiModel(
    val header: Header?,
    /** The comparison sheet's offers, and the one to bring forward once. */
    val listVehicles: List<app.vehicle.item.VehicleComparisonItem> = emptyList(),
    val applyTranslationAndRotationOnSelectedItem: event.Event<String?>? = null,
) {
    /** The comparison sheet's model: its offers, the selected one, and the selected offer's [banner] as the header. */
    constructor(
        listVehicles: List<app.vehicle.item.VehicleComparisonItem>,
        applyTranslationAndRotationOnSelectedItem: event.Event<String?>,
        banner: Header?,
    ) : this(banner, listVehicles, applyTranslationAndRotationOnSelectedItem)

    companion object {
        /** The selected offer's header: its name, then the peak-hour note. */
        fun Banner(operatorCode: String?, operatorLabel: String?, features: HeaderSummary, peakHourMention: String?) =
            Header(operatorLabel, peakHourMention, features)
    }

    /** The comparison's specs: one offer's ([Simple]) or two offers' side by side ([Split]). */
    object Features {
        fun Simple(comparison: Comparison) = HeaderSummary.Detailed(comparison.specs, comparison.priceFormatted != null)

        fun Split(comparison: Comparison, title: String, alternative: Comparison, alternativeTitle: String) =
            HeaderSummary.Comparison(title, alternativeTitle, comparison.specs, alternative.specs, comparison.priceFormatted != null)
    }

    /** An option of the compared offers: its icon, [valid] when one of them has it. */
    data class Feature(val icon: Int, val valid: Boolean)

    /** One offer's price (and the price before its discount), ETA, peak-hour note and options, as the specs' rows. */
    data class Comparison(
        val priceFormatted: String?,
        val formerPriceFormatted: String?,
        val etaMinutes: String?,
        val peakHourMention: String?,
        val englishSpeakingDriver: Feature,
        val animalAccepted: Feature,
        val thirdPartyPayment: Feature,
        val childSeat: Feature,
        val protectiveWall: Feature,
        val hasDiscount: Boolean,
    ) {
        val specs: Specs
            get() = Specs(
                priceFormatted, formerPriceFormatted, etaMinutes, peakHourMention,
                englishSpeakingDriver.value, animalAccepted.value, thirdPartyPayment.value, childSeat.value, protectiveWall.value,
            )

        private val Feature.value get() = OptionValue(icon, valid)
    }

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
