/*
 * Holds one immutable snapshot of app settings as a data class whose properties are nested data
 * classes, one per area such as ride following, radar, booking, maintenance and terms. Every value
 * comes in through the constructor and is read-only, so a changed setting means building a new
 * instance, for example with copy. Card, tip and terms are nullable and may be absent, while every
 * other section is required.
 */
package app.config

import units.Distance
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Data class equality and hashCode compare all thirteen constructor properties, recursing into the
 * nested data classes, so two snapshots are equal only if every section matches.
 */
data class Configuration2(
    val g7ConnectBlacklistedCodAbonnes: List<String>,
    val rideFollow: RideFollow,
    val radar: Radar,
    val address: Address,
    val feature: Feature,
    val booking: Booking,
    val card: Card?,
    val tip: Tip?,
    val maintenance: Maintenance,
    val overload: Overload,
    val lastUpdate: LastUpdate,
    val terms: Terms?,
    val geolocationConfirmation: GeolocationConfirmation
) {
    /**
     * Replaces the generated text so that it is labelled "Configuration" instead of the class
     * name; each nested section still prints through its own generated toString.
     */
    override fun toString(): String =
        "Configuration(g7ConnectBlacklistedCodAbonnes=$g7ConnectBlacklistedCodAbonnes, rideFollow=$rideFollow, " +
            "radar=$radar, address=$address, feature=$feature, booking=$booking, card=$card, tip=$tip, " +
            "maintenance=$maintenance, overload=$overload, lastUpdate=$lastUpdate, terms=$terms, " +
            "geolocationConfirmation=$geolocationConfirmation)"

    data class RideFollow(
        val posRefresh: Int,
        val firstStageUnassigned: Duration,
        val secondStageUnassigned: Duration
    )

    /**
     * Pairs a Duration period with a Distance threshold; the code fixes no unit for the Int
     * fields.
     */
    data class Radar(
        val refreshPeriod: Duration,
        val refreshDistance: Distance,
        val nbMax: Int,
        val drvState: String,
        val gpsMax: Int
    )

    data class Address(
        val proximityRadius: Distance,
        val poiEventDisplayRadius: Distance,
        val labelHome: String,
        val labelWork: String
    )

    data class Feature(
        val passengerNbFilter: PassengerNbFilter,
        val musicConfiguration: MusicConfiguration,
        val kioskConfiguration: KioskConfiguration,
        val waitingOption: WaitingOption,
        val eventsPoi: EventsPoi
    ) {
        data class PassengerNbFilter(
            val isEnabled: Boolean
        )

        data class MusicConfiguration(
            val isEnabled: Boolean,
            val isNew: Boolean
        )

        data class KioskConfiguration(
            val isEnabled: Boolean,
            val isNew: Boolean
        )

        data class WaitingOption(
            val isEnabled: Boolean
        )

        data class EventsPoi(
            val isEnabled: Boolean
        )
    }

    data class Booking(
        val advanceMaxWindow: Duration
    )

    data class Card(
        val validityMargin: Duration
    )

    data class Tip(
        val maxTipAmount: Int,
        val defaultTipAmount: Int
    )

    /**
     * Maintenance and Overload have the same fields but are separate types, so one is never equal
     * to or assignable as the other.
     */
    data class Maintenance(
        val startingDate: ZonedDateTime,
        val endDate: ZonedDateTime,
        val text: String,
        val textCallG7: String
    )

    data class Overload(
        val startingDate: ZonedDateTime,
        val endDate: ZonedDateTime,
        val text: String,
        val textCallG7: String
    )

    /**
     * ZonedDateTime equality also compares the zone, so the same instant in two zones makes two
     * LastUpdate values unequal.
     */
    data class LastUpdate(
        val resourcesTz: ZonedDateTime,
        val tutorialsTz: ZonedDateTime,
        val walkingGuidesTz: ZonedDateTime
    )

    data class Terms(
        val version: String,
        val content: Content
    ) {
        data class Content(
            val hash: String,
            val ext: String
        )
    }

    data class GeolocationConfirmation(
        val accuracy: Distance
    )
}
