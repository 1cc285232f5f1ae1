/*
 * Builds the comparison model shown in the sheet from the vehicles in the view model state.
 * filterByKey keeps the vehicles of the selected service level. buildComparison then takes prices
 * from the first of them, takes the ETA from the last, and marks five features from the longest
 * campaign-rule list. Prices and the discount are produced only for the Gp brand. The rounding in
 * the whole extension drives both the price text and the discount check.
 */
package app.vehicle.comparison

import fr.quarevan.app.R
import android.content.res.Resources
import brand.AppBrand
import app.model.CampaignRule
import app.model.Vehicle2
import app.model.booking.isGp
import app.vehicle.icons.VehicleIcons as VehicleIconMapper
import app.vehicle.comparison.VehicleComparisonViewModel.State as State2
import java.util.Locale

class VehicleComparisonMapper(
    private val appBrand: AppBrand,
    private val vehicleIconMapper: VehicleIconMapper,
    val resources: Resources
) {
    companion object {
        /**
         * Formats with no decimals in the default locale; for example, 12.6 becomes "13".
         */
        private inline val Double.whole: String
            get() = "%.0f".format(Locale.getDefault(), this)

        /**
         * A null selected id matches only vehicles whose serviceLevelId is null, and an empty
         * result makes buildComparison throw.
         */
        fun filterByKey(state: State2): ArrayList<Vehicle2> =
            ArrayList(state.vehicles.filter { it.serviceLevelId == state.selectedVehicleServiceLevelId })

        /**
         * Gives a checkmark when any rule has the given type and a cross otherwise, so an empty
         * rule list gives all crosses.
         */
        fun buildFeature(
            serviceLevels: List<CampaignRule>,
            rule: CampaignRule.Type
        ): InfoUiModel.Feature = if (serviceLevels.any { it.type == rule }) {
            InfoUiModel.Feature(
                icon = R.drawable.ic_checkmark,
                valid = true
            )
        } else {
            InfoUiModel.Feature(
                icon = R.drawable.ic_close,
                valid = false
            )
        }
    }

    fun buildComparison(list: List<Vehicle2>): InfoUiModel.Comparison {
        // Throws IllegalArgumentException on an empty list. The first vehicle supplies the prices
        // and peakHourMention.
        val serviceLevel = requireNotNull(list.firstOrNull())
        val realPrice = serviceLevel.realPrice
        val formerPrice = serviceLevel.formerPrice
        // Compares rounded text, as formerPriceFormatted does. For example,
        // with 10.2 against 10.4 this flag is false and no former price is shown.
        val hasDiscount = appBrand.isGp && formerPrice != null && formerPrice.whole != (realPrice ?: 0.0).whole
        // Campaign rules of the vehicle that has the most of them
        val serviceLevels = list.map { it.campaignRules }
            .maxByOrNull { campaignRules -> campaignRules.size }
            .orEmpty()
        return InfoUiModel.Comparison(
            priceFormatted = when {
                appBrand.isGp -> resources.getString(
                    R.string.vehicle_hero_price_formatted,
                    (realPrice ?: 0.0).whole
                )
                else -> null
            },
            formerPriceFormatted = when {
                appBrand.isGp -> {
                    val realPriceText = (realPrice ?: 0.0).whole
                    val formerPriceText = formerPrice?.whole
                    when {
                        // For example, a real price of 9.6 and a former price of 12.0 give "10"
                        // against "12", so the discount text carries "12". A null former price
                        // yields null.
                        realPriceText != formerPriceText && !formerPriceText.isNullOrEmpty() -> resources.getString(
                            R.string.vehicle_hero_price_discount,
                            formerPriceText
                        )
                        else -> null
                    }
                }
                else -> null
            },
            etaMinutes = list.map { it.etaMinutes }.lastOrNull()?.toString(),
            peakHourMention = serviceLevel.peakHourMention?.toString(),
            englishSpeakingDriver = buildFeature(serviceLevels, CampaignRule.Type.ENGLISH_SPEAKING_DRIVER),
            animalAccepted = buildFeature(serviceLevels, CampaignRule.Type.ANIMAL_ACCEPTED),
            thirdPartyPayment = buildFeature(serviceLevels, CampaignRule.Type.THIRD_PARTY_PAYMENT),
            childSeat = buildFeature(serviceLevels, CampaignRule.Type.CHILD_SEAT),
            protectiveWall = buildFeature(serviceLevels, CampaignRule.Type.PROTECTIVE_WALL),
            hasDiscount = hasDiscount
        )
    }
}
