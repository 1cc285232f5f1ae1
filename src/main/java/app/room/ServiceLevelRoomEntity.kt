package app.room

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The app configuration row (table configuration), one group of columns per section of the
 * backend configuration. Durations are stored in milliseconds and dates as epoch milliseconds.
 * card, tip and terms are the only sections that may be absent.
 */
@Entity(tableName = "configuration")
data class ServiceLevelRoomEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int,
    /** The blacklisted subscriber codes joined with ";", or null when there is none. */
    @ColumnInfo(name = "g7_connect_blacklisted_cod_abonnes")
    val connectBlacklistedCodAbonnes: String?,
    @Embedded(prefix = "ride_follow_")
    val rideFollow: RideFollow,
    @Embedded(prefix = "radar_")
    val radar: Radar,
    @Embedded
    val addressConfiguration: Address,
    @Embedded(prefix = "feature_")
    val featureConfiguration: Features,
    @Embedded(prefix = "booking_")
    val bookingConfiguration: Booking,
    @Embedded(prefix = "card_")
    val cardConfiguration: Card?,
    @Embedded(prefix = "tip_")
    val tip: Tip?,
    @Embedded
    val lastUpdate: LastUpdate,
    @Embedded(prefix = "maintenance_")
    val maintenance: Maintenance,
    @Embedded(prefix = "overload_")
    val overload: Overload,
    @Embedded(prefix = "terms_")
    val terms: Terms?,
    @Embedded(prefix = "geolocation_confirmation_")
    val geolocationConfirmation: GeolocationConfirmation,
) {
    data class RideFollow(
        @ColumnInfo(name = "pos_refresh")
        val posRefreshPeriod: Int,
        @ColumnInfo(name = "first_stage_unassigned", defaultValue = "0")
        val firstStageUnassignedPeriod: Duration,
        @ColumnInfo(name = "second_stage_unassigned", defaultValue = "0")
        val secondStageUnassignedPeriod: Duration,
    )

    data class Radar(
        @ColumnInfo(name = "refresh_distance")
        val refreshDistance: Float,
        @ColumnInfo(name = "nb_max")
        val nbMax: Int,
        @ColumnInfo(name = "gps_max")
        val gpsMax: Int,
        @ColumnInfo(name = "drv_state")
        val drvState: String,
        @ColumnInfo(name = "refresh_period")
        val refreshPeriod: Duration,
    )

    data class Address(
        @ColumnInfo(name = "address_proximity_radius")
        val proximityRadius: Float,
        @ColumnInfo(name = "poi_event_display_radius", defaultValue = "0")
        val poiEventDisplayRadius: Float,
        @ColumnInfo(name = "address_label_home")
        val labelHome: String,
        @ColumnInfo(name = "address_label_work")
        val labelWork: String,
    )

    data class Features(
        @Embedded(prefix = "passenger_nb_filter_")
        val passengerNbFilter: PassengerNbFilter,
        @Embedded(prefix = "music_configuration_")
        val musicConfiguration: MusicConfiguration,
        @Embedded(prefix = "kiosk_configuration_")
        val kioskConfiguration: KioskConfiguration,
        @Embedded(prefix = "waiting_option_")
        val waitingOption: WaitingOption,
        @Embedded(prefix = "events_poi_")
        val eventsPoi: EventsPoi,
    ) {
        data class PassengerNbFilter(
            @ColumnInfo(name = "is_enabled")
            val isEnabled: Boolean,
        )

        data class MusicConfiguration(
            @ColumnInfo(name = "is_enabled")
            val isEnabled: Boolean,
            @ColumnInfo(name = "is_new")
            val isNew: Boolean,
        )

        data class KioskConfiguration(
            @ColumnInfo(name = "is_enabled")
            val isEnabled: Boolean,
            @ColumnInfo(name = "is_new")
            val isNew: Boolean,
        )

        data class WaitingOption(
            @ColumnInfo(name = "is_enabled")
            val isEnabled: Boolean,
        )

        data class EventsPoi(
            @ColumnInfo(name = "is_enabled", defaultValue = "0")
            val isEnabled: Boolean,
        )
    }

    data class Booking(
        @ColumnInfo(name = "advance_max_window")
        val advanceMaxWindow: Duration,
    )

    data class Card(
        @ColumnInfo(name = "validity_margin")
        val validityMargin: Duration,
    )

    data class Tip(
        @ColumnInfo(name = "max_tip_amount")
        val maxTipAmount: Int,
        @ColumnInfo(name = "default_tip_amount")
        val defaultTipAmount: Int,
    )

    data class LastUpdate(
        @ColumnInfo(name = "last_update_resources_tz", defaultValue = "0")
        val resourcesTz: ZonedDateTime,
        @ColumnInfo(name = "last_update_tutorials_tz", defaultValue = "0")
        val tutorialsTz: ZonedDateTime,
        @ColumnInfo(name = "walking_guides_tz", defaultValue = "0")
        val walkingGuidesTz: ZonedDateTime,
    )

    data class Maintenance(
        @ColumnInfo(name = "text", defaultValue = "")
        val text: String,
        @ColumnInfo(name = "text_call_g7", defaultValue = "")
        val textCall: String,
        @ColumnInfo(name = "starting_date", defaultValue = "0")
        val startingDate: ZonedDateTime,
        @ColumnInfo(name = "end_date", defaultValue = "0")
        val endDate: ZonedDateTime,
    )

    data class Overload(
        @ColumnInfo(name = "text", defaultValue = "")
        val text: String,
        @ColumnInfo(name = "text_call_g7", defaultValue = "")
        val textCall: String,
        @ColumnInfo(name = "starting_date", defaultValue = "0")
        val startingDate: ZonedDateTime,
        @ColumnInfo(name = "end_date", defaultValue = "0")
        val endDate: ZonedDateTime,
    )

    data class Terms(
        @ColumnInfo(name = "version")
        val version: String,
        @Embedded(prefix = "content_")
        val content: Content,
    ) {
        data class Content(
            @ColumnInfo(name = "hash")
            val hash: String,
            @ColumnInfo(name = "ext")
            val ext: String,
        )
    }

    data class GeolocationConfirmation(
        @ColumnInfo(name = "accuracy_in_meter")
        val expectedAccuracy: Float,
    )
}
