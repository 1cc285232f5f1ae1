package mapper

import app.model.Taxi

/** The taxi as the tracking card names it: its brand and colour, then its plate. */
class TaxiUiMapper {

    /** The two lines of the taxi's text. */
    data class TaxiUi(val title: String?, val subtitle: String?)

    /** Null when the taxi has neither brand, colour nor plate; [withPlate] adds the plate line. */
    fun map(taxi: Taxi, withPlate: Boolean): TaxiUi? {
        val title = listOfNotNull(taxi.vehicleBrand, taxi.vehicleColor).filter { it.isNotBlank() }.joinToString(" ").ifEmpty { null }
        val subtitle = taxi.vehiclePlateNumber?.takeIf { withPlate && it.isNotBlank() }
        return if (title == null && subtitle == null) null else TaxiUi(title, subtitle)
    }
}
