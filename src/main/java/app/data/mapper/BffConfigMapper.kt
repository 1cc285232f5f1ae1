/*
 * The BFF configuration is converted in two stages: map flattens the REST reply into a
 * BffConfiguration, and mapConfig regroups that flat record into the nested Configuration2
 * sections. Unit changes are split between the two stages. map turns the ride-follow stage seconds
 * into Durations, and mapConfig turns the radar seconds and the booking and card day counts into
 * Durations. mapConfig also passes the date strings to DateParser.parse with the formatter given
 * to the constructor. The two methods share only that formatter, and a REST reply must go through
 * map before mapConfig can use it.
 */
package app.data.mapper

import app.config.Configuration2
import dates.DateParser
import java.time.Duration
import java.time.format.DateTimeFormatter
import bff.BffConfiguration
import fr.quarevan.app.data.net.entity.configuration.RestConfiguration

/**
 * The formatter is read only by mapConfig, for the maintenance, overload and last-update dates;
 * map does not use it.
 */
class BffConfigMapper(
    val staticDateTimeFormatter: DateTimeFormatter,
) {

    /**
     * Radar refresh period, booking window and card margin are the fields converted here. For
     * example, a radarRefreshPeriodSeconds of 30 becomes PT30S, and a bookingAdvanceMaxWindowDays
     * of 7 becomes Duration.ofDays(7), printed as PT168H. The ride-follow stages pass through
     * unchanged because map already made them Durations.
     */
    fun mapConfig(bffConfigPart: BffConfiguration): Configuration2 {
        // A Tip is built only when both tipMaxAmount and tipDefaultAmount are non-null, so a max
        // of 10 with no default still yields a null tip. All seven maintenance, overload and
        // last-update date strings go through DateParser.parse with the same formatter.
        // geolocationConfirmation is read without a null check, so the flat record must always
        // carry it.
        return Configuration2(
            g7ConnectBlacklistedCodAbonnes = bffConfigPart.connectBlacklistedCodAbonnes,
            rideFollow = Configuration2.RideFollow(
                posRefresh = bffConfigPart.rideFollowPosRefresh,
                firstStageUnassigned = bffConfigPart.rideFollowFirstStageUnassigned,
                secondStageUnassigned = bffConfigPart.rideFollowSecondStageUnassigned,
            ),
            radar = Configuration2.Radar(
                refreshDistance = bffConfigPart.radarRefreshDistance,
                nbMax = bffConfigPart.radarNbMax,
                gpsMax = bffConfigPart.radarGpsMax,
                drvState = bffConfigPart.radarDrvState,
                refreshPeriod = Duration.ofSeconds(bffConfigPart.radarRefreshPeriodSeconds),
            ),
            address = Configuration2.Address(
                proximityRadius = bffConfigPart.addressProximityRadius,
                poiEventDisplayRadius = bffConfigPart.addressPoiEventDisplayRadius,
                labelHome = bffConfigPart.addressLabelHome,
                labelWork = bffConfigPart.addressLabelWork,
            ),
            feature = Configuration2.Feature(
                passengerNbFilter = Configuration2.Feature.PassengerNbFilter(
                    isEnabled = bffConfigPart.passengerNbFilterEnabled
                ),
                musicConfiguration = Configuration2.Feature.MusicConfiguration(
                    isEnabled = bffConfigPart.musicEnabled,
                    isNew = bffConfigPart.musicIsNew,
                ),
                kioskConfiguration = Configuration2.Feature.KioskConfiguration(
                    isEnabled = bffConfigPart.kioskEnabled,
                    isNew = bffConfigPart.kioskIsNew,
                ),
                waitingOption = Configuration2.Feature.WaitingOption(
                    isEnabled = bffConfigPart.waitingOptionEnabled
                ),
                eventsPoi = Configuration2.Feature.EventsPoi(
                    isEnabled = bffConfigPart.eventsPoiEnabled
                ),
            ),
            booking = Configuration2.Booking(
                advanceMaxWindow = Duration.ofDays(bffConfigPart.bookingAdvanceMaxWindowDays)
            ),
            card = Configuration2.Card(
                validityMargin = Duration.ofDays(bffConfigPart.cardValidityMarginDays)
            ),
            // The tip section is null when the BFF sends none (tipping is then off).
            tip = bffConfigPart.tipMaxAmount?.let { maxTipAmount ->
                bffConfigPart.tipDefaultAmount?.let { defaultTipAmount ->
                    Configuration2.Tip(maxTipAmount = maxTipAmount, defaultTipAmount = defaultTipAmount)
                }
            },
            maintenance = Configuration2.Maintenance(
                text = bffConfigPart.maintenanceText,
                textCallG7 = bffConfigPart.maintenanceTextCall,
                startingDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.maintenanceStartingDate),
                endDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.maintenanceEndDate),
            ),
            overload = Configuration2.Overload(
                text = bffConfigPart.overloadText,
                textCallG7 = bffConfigPart.overloadTextCall,
                startingDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.overloadStartingDate),
                endDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.overloadEndDate),
            ),
            lastUpdate = Configuration2.LastUpdate(
                resourcesTz = DateParser.parse(staticDateTimeFormatter, bffConfigPart.lastUpdateResourcesTz),
                tutorialsTz = DateParser.parse(staticDateTimeFormatter, bffConfigPart.lastUpdateTutorialsTz),
                walkingGuidesTz = DateParser.parse(
                    staticDateTimeFormatter,
                    bffConfigPart.lastUpdateWalkingGuidesTz
                ),
            ),
            terms = bffConfigPart.terms?.let {
                // bffConfigPart.terms already holds the Configuration2.Terms that map built, so
                // this creates a new Terms with the same version, hash and ext. When terms is
                // null, the result stays null.
                Configuration2.Terms(
                    version = it.version,
                    content = Configuration2.Terms.Content(
                        hash = it.content.hash,
                        ext = it.content.ext,
                    )
                )
            },
            geolocationConfirmation = Configuration2.GeolocationConfirmation(
                accuracy = bffConfigPart.geolocationConfirmation.accuracy
            ),
        )
    }

    /**
     * Maps the BFF "configurations" reply into the flat configuration that [mapConfig] groups:
     * the ride-follow stages become Durations (sent in seconds), the radar period stays in seconds, the booking window
     * and card margin in days and the dates as API strings; terms and tip stay null when the
     * reply leaves them out; the accuracy is in metres.
     */
    fun map(restConfiguration: RestConfiguration): BffConfiguration {
        // This feature block holds five sub-objects, which are flattened below into seven separate
        // enabled and isNew flags.
        val feature = restConfiguration.feature
        // The two tip amounts are read separately, so a reply with a tip object always gives both
        // fields, and mapConfig turns them back into one Tip only if neither is null.
        // accuracyInMeter is converted with toFloat, so a value of 25 becomes 25.0f.
        return BffConfiguration(
            connectBlacklistedCodAbonnes = restConfiguration.connectBlacklistedCodAbonnes,
            rideFollowPosRefresh = restConfiguration.rideFollowPosRefresh,
            rideFollowFirstStageUnassigned = Duration.ofSeconds(restConfiguration.rideFollowFirstStageUnassigned),
            rideFollowSecondStageUnassigned = Duration.ofSeconds(restConfiguration.rideFollowSecondStageUnassigned),
            radarRefreshDistance = restConfiguration.radarRefreshDistance,
            radarNbMax = restConfiguration.radarNbMax,
            radarGpsMax = restConfiguration.radarGpsMax,
            radarDrvState = restConfiguration.radarDrvState,
            radarRefreshPeriodSeconds = restConfiguration.radarRefreshPeriodSeconds,
            addressProximityRadius = restConfiguration.addressProximityRadius,
            addressPoiEventDisplayRadius = restConfiguration.addressPoiEventDisplayRadius,
            addressLabelHome = restConfiguration.addressLabelHome,
            addressLabelWork = restConfiguration.addressLabelWork,
            passengerNbFilterEnabled = feature.passengerNbFilter.isEnabled,
            musicEnabled = feature.musicConfiguration.isEnabled,
            musicIsNew = feature.musicConfiguration.isNew,
            kioskEnabled = feature.kioskConfiguration.isEnabled,
            kioskIsNew = feature.kioskConfiguration.isNew,
            waitingOptionEnabled = feature.waitingOption.isEnabled,
            eventsPoiEnabled = feature.eventsPoi.isEnabled,
            bookingAdvanceMaxWindowDays = restConfiguration.bookingAdvanceMaxWindowDays,
            cardValidityMarginDays = restConfiguration.cardValidityMarginDays,
            tipMaxAmount = restConfiguration.tip?.maxTipAmount,
            tipDefaultAmount = restConfiguration.tip?.defaultTipAmount,
            maintenanceText = restConfiguration.maintenanceText,
            maintenanceTextCall = restConfiguration.maintenanceTextCall,
            maintenanceStartingDate = restConfiguration.maintenanceStartingDate,
            maintenanceEndDate = restConfiguration.maintenanceEndDate,
            overloadText = restConfiguration.overloadText,
            overloadTextCall = restConfiguration.overloadTextCall,
            overloadStartingDate = restConfiguration.overloadStartingDate,
            overloadEndDate = restConfiguration.overloadEndDate,
            lastUpdateResourcesTz = restConfiguration.lastUpdateResourcesTz,
            lastUpdateTutorialsTz = restConfiguration.lastUpdateTutorialsTz,
            lastUpdateWalkingGuidesTz = restConfiguration.lastUpdateWalkingGuidesTz,
            terms = restConfiguration.terms?.let {
                // The REST terms are converted straight into the Configuration2 type here, so the
                // flat record carries the same Terms shape that mapConfig rebuilds.
                Configuration2.Terms(
                    version = it.version,
                    content = Configuration2.Terms.Content(hash = it.content.hash, ext = it.content.ext)
                )
            },
            geolocationConfirmation = Configuration2.GeolocationConfirmation(
                accuracy = restConfiguration.geolocationConfirmation.accuracyInMeter.toFloat()
            ),
        )
    }
}
