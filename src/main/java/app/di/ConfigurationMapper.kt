/*
 * Converts a Configuration2 (imported as Configuration) to and from ServiceLevelRoomEntity, the
 * Room entity that stores it, one section at a time. toEntity turns the blacklist list into a
 * single ';'-joined string and renames a few fields: textCallG7 becomes textCall, accuracy becomes
 * expectedAccuracy and posRefresh becomes posRefreshPeriod. toConfiguration reverses each of these
 * steps. The card, tip and terms sections are optional on both sides and stay null when absent,
 * while every other section is copied field by field. The object holds no state, so the two
 * functions can be called in any order.
 */
package app.di

import app.config.Configuration2 as Configuration
import app.room.ServiceLevelRoomEntity

/**
 * A field added to either Configuration or ServiceLevelRoomEntity needs a matching line in both
 * toEntity and toConfiguration, or its value is lost on the round trip through storage.
 */
object ConfigurationMapper {

    /**
     * Builds the entity to store from a configuration. The id is the fixed value 42 for every
     * input, so all entities built here share the same id whatever their content.
     */
    fun toEntity(configuration: Configuration): ServiceLevelRoomEntity {
        // An empty blacklist is stored as null rather than as a joined string, and toConfiguration
        // turns that null back into an empty list.
        val connectBlacklistedCodAbonnes = if (configuration
                .g7ConnectBlacklistedCodAbonnes
                .isNotEmpty()
        ) {
            // Worked example: ["A", "B"] becomes "A;B". The list only comes back intact while no
            // element contains ';' itself, because toConfiguration splits on that character.
            configuration.g7ConnectBlacklistedCodAbonnes.joinToString(";")
        } else null

        // Arguments are passed by name, so their order here does not have to match the
        // constructor. The textCallG7 values of maintenance and overload land in textCall, and
        // geolocation accuracy lands in expectedAccuracy.
        return ServiceLevelRoomEntity(
            id = 42,
            connectBlacklistedCodAbonnes = connectBlacklistedCodAbonnes,
            rideFollow = ServiceLevelRoomEntity.RideFollow(
                posRefreshPeriod = configuration.rideFollow.posRefresh,
                firstStageUnassignedPeriod = configuration.rideFollow.firstStageUnassigned,
                secondStageUnassignedPeriod = configuration.rideFollow.secondStageUnassigned,
            ),
            radar = ServiceLevelRoomEntity.Radar(
                refreshDistance = configuration.radar.refreshDistance,
                nbMax = configuration.radar.nbMax,
                gpsMax = configuration.radar.gpsMax,
                drvState = configuration.radar.drvState,
                refreshPeriod = configuration.radar.refreshPeriod,
            ),
            addressConfiguration = ServiceLevelRoomEntity.Address(
                proximityRadius = configuration.address.proximityRadius,
                poiEventDisplayRadius = configuration.address.poiEventDisplayRadius,
                labelHome = configuration.address.labelHome,
                labelWork = configuration.address.labelWork,
            ),
            featureConfiguration = ServiceLevelRoomEntity.Features(
                passengerNbFilter = ServiceLevelRoomEntity.Features.PassengerNbFilter(
                    isEnabled = configuration.feature.passengerNbFilter.isEnabled,
                ),
                musicConfiguration = ServiceLevelRoomEntity.Features.MusicConfiguration(
                    isEnabled = configuration.feature.musicConfiguration.isEnabled,
                    isNew = configuration.feature.musicConfiguration.isNew,
                ),
                kioskConfiguration = ServiceLevelRoomEntity.Features.KioskConfiguration(
                    isEnabled = configuration.feature.kioskConfiguration.isEnabled,
                    isNew = configuration.feature.kioskConfiguration.isNew,
                ),
                waitingOption = ServiceLevelRoomEntity.Features.WaitingOption(
                    isEnabled = configuration.feature.waitingOption.isEnabled,
                ),
                eventsPoi = ServiceLevelRoomEntity.Features.EventsPoi(
                    isEnabled = configuration.feature.eventsPoi.isEnabled,
                ),
            ),
            bookingConfiguration = ServiceLevelRoomEntity.Booking(
                advanceMaxWindow = configuration.booking.advanceMaxWindow,
            ),
            cardConfiguration = configuration.card?.let {
                // A null card gives a null cardConfiguration; otherwise only validityMargin is
                // carried over.
                ServiceLevelRoomEntity.Card(
                    validityMargin = it.validityMargin,
                )
            },
            tip = configuration.tip?.let {
                // Both tip amounts are copied as given, and nothing here checks defaultTipAmount
                // against maxTipAmount.
                ServiceLevelRoomEntity.Tip(
                    maxTipAmount = it.maxTipAmount,
                    defaultTipAmount = it.defaultTipAmount,
                )
            },
            lastUpdate = ServiceLevelRoomEntity.LastUpdate(
                resourcesTz = configuration.lastUpdate.resourcesTz,
                tutorialsTz = configuration.lastUpdate.tutorialsTz,
                walkingGuidesTz = configuration.lastUpdate.walkingGuidesTz,
            ),
            maintenance = ServiceLevelRoomEntity.Maintenance(
                text = configuration.maintenance.text,
                textCall = configuration.maintenance.textCallG7,
                startingDate = configuration.maintenance.startingDate,
                endDate = configuration.maintenance.endDate,
            ),
            overload = ServiceLevelRoomEntity.Overload(
                text = configuration.overload.text,
                textCall = configuration.overload.textCallG7,
                startingDate = configuration.overload.startingDate,
                endDate = configuration.overload.endDate,
            ),
            terms = configuration.terms?.let { terms ->
                ServiceLevelRoomEntity.Terms(
                    version = terms.version,
                    content = ServiceLevelRoomEntity.Terms.Content(
                        hash = terms.content.hash,
                        ext = terms.content.ext,
                    ),
                )
            },
            geolocationConfirmation = ServiceLevelRoomEntity.GeolocationConfirmation(
                expectedAccuracy = configuration.geolocationConfirmation.accuracy,
            ),
        )
    }

    /**
     * Rebuilds the configuration from a stored entity, mirroring toEntity section by section. The
     * entity id is never read, so it does not reach the configuration.
     */
    fun toConfiguration(entity: ServiceLevelRoomEntity): Configuration {
        // A null blacklist string becomes an empty list; otherwise the string is split on ';', so
        // "A;B" yields ["A", "B"].
        return Configuration(
            g7ConnectBlacklistedCodAbonnes = entity.connectBlacklistedCodAbonnes
                ?.split(";")
                ?: listOf(),
            rideFollow = Configuration.RideFollow(
                posRefresh = entity.rideFollow.posRefreshPeriod,
                firstStageUnassigned = entity.rideFollow.firstStageUnassignedPeriod,
                secondStageUnassigned = entity.rideFollow.secondStageUnassignedPeriod,
            ),
            radar = Configuration.Radar(
                refreshDistance = entity.radar.refreshDistance,
                nbMax = entity.radar.nbMax,
                gpsMax = entity.radar.gpsMax,
                drvState = entity.radar.drvState,
                refreshPeriod = entity.radar.refreshPeriod,
            ),
            address = Configuration.Address(
                proximityRadius = entity.addressConfiguration.proximityRadius,
                poiEventDisplayRadius = entity.addressConfiguration.poiEventDisplayRadius,
                labelHome = entity.addressConfiguration.labelHome,
                labelWork = entity.addressConfiguration.labelWork,
            ),
            feature = Configuration.Feature(
                passengerNbFilter = Configuration.Feature.PassengerNbFilter(
                    isEnabled = entity.featureConfiguration.passengerNbFilter.isEnabled,
                ),
                musicConfiguration = Configuration.Feature.MusicConfiguration(
                    isEnabled = entity.featureConfiguration.musicConfiguration.isEnabled,
                    isNew = entity.featureConfiguration.musicConfiguration.isNew,
                ),
                kioskConfiguration = Configuration.Feature.KioskConfiguration(
                    isEnabled = entity.featureConfiguration.kioskConfiguration.isEnabled,
                    isNew = entity.featureConfiguration.kioskConfiguration.isNew,
                ),
                waitingOption = Configuration.Feature.WaitingOption(
                    isEnabled = entity.featureConfiguration.waitingOption.isEnabled,
                ),
                eventsPoi = Configuration.Feature.EventsPoi(
                    isEnabled = entity.featureConfiguration.eventsPoi.isEnabled,
                ),
            ),
            booking =
                Configuration.Booking(advanceMaxWindow = entity.bookingConfiguration.advanceMaxWindow),
            card = entity.cardConfiguration?.let {
                // Mirrors the card mapping in toEntity, where null stays null.
                Configuration.Card(
                    validityMargin = it.validityMargin,
                )
            },
            tip = entity.tip?.let {
                // Tip amounts are copied back unchanged, and a null tip gives a null tip.
                Configuration.Tip(
                    maxTipAmount = it.maxTipAmount,
                    defaultTipAmount = it.defaultTipAmount,
                )
            },
            maintenance = Configuration.Maintenance(
                text = entity.maintenance.text,
                textCallG7 = entity.maintenance.textCall,
                startingDate = entity.maintenance.startingDate,
                endDate = entity.maintenance.endDate,
            ),
            overload = Configuration.Overload(
                text = entity.overload.text,
                textCallG7 = entity.overload.textCall,
                startingDate = entity.overload.startingDate,
                endDate = entity.overload.endDate,
            ),
            lastUpdate = Configuration.LastUpdate(
                resourcesTz = entity.lastUpdate.resourcesTz,
                tutorialsTz = entity.lastUpdate.tutorialsTz,
                walkingGuidesTz = entity.lastUpdate.walkingGuidesTz,
            ),
            terms = entity.terms?.let {
                // Unlike the named arguments used elsewhere, Content receives hash and ext by
                // position, so they go to its first and second parameters in that order.
                // Reordering those parameters would swap the values without a compile error if
                // both share a type.
                Configuration.Terms(
                    version = it.version,
                    content = Configuration.Terms.Content(
                        it.content.hash,
                        it.content.ext
                    )
                )
            },
            geolocationConfirmation = Configuration.GeolocationConfirmation(
                accuracy = entity.geolocationConfirmation.expectedAccuracy,
            ),
        )
    }
}
