package app.data.mapper

import app.config.Configuration2
import datetime.DateParser
import java.time.Duration
import java.time.format.DateTimeFormatter
import bff.BffConfiguration

/**
 * Turns the flat BFF configuration into grouped Configuration2 sections. Every date string is
 * parsed with the injected staticDateTimeFormatter, so its pattern must match the BFF date format.
 */
class BffConfigMapper(
    val staticDateTimeFormatter: DateTimeFormatter,
) {

    /**
     * Maps each BFF field into its own section. Raw counts become Durations here, so callers never
     * deal with units: radarRefreshPeriodSeconds 30 becomes 30 seconds,
     * bookingAdvanceMaxWindowDays 7 becomes 7 days, and cardValidityMarginDays 2 becomes 2 days.
     */
    fun mapConfig(bffConfigPart: BffConfiguration): Configuration2 {
        return Configuration2(
            connectBlacklistedCodAbonnes = bffConfigPart.connectBlacklistedCodAbonnes,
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
                music = Configuration2.Feature.MusicConfiguration(
                    isEnabled = bffConfigPart.musicEnabled,
                    isNew = bffConfigPart.musicIsNew,
                ),
                kiosk = Configuration2.Feature.KioskConfiguration(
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
                expirationWarnMargin = Duration.ofDays(bffConfigPart.cardValidityMarginDays)
            ),
            tip = Configuration2.Tip(
                maxAmount = bffConfigPart.tipMaxAmount,
                defaultAmount = bffConfigPart.tipDefaultAmount,
            ),
            maintenance = Configuration2.Maintenance(
                text = bffConfigPart.maintenanceText,
                textCall = bffConfigPart.maintenanceTextCall,
                startDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.maintenanceStartingDate),
                endDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.maintenanceEndDate),
            ),
            overload = Configuration2.Overload(
                text = bffConfigPart.overloadText,
                textCall = bffConfigPart.overloadTextCall,
                startDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.overloadStartingDate),
                endDate = DateParser.parse(staticDateTimeFormatter, bffConfigPart.overloadEndDate),
            ),
            lastUpdate = Configuration2.LastUpdate(
                resources = DateParser.parse(staticDateTimeFormatter, bffConfigPart.lastUpdateResourcesTz),
                tutorials = DateParser.parse(staticDateTimeFormatter, bffConfigPart.lastUpdateTutorialsTz),
                walkingGuides = DateParser.parse(
                    staticDateTimeFormatter,
                    bffConfigPart.lastUpdateWalkingGuidesTz
                ),
            ),
            terms = bffConfigPart.terms?.let {
                // Terms are built only when the BFF sends them. A missing terms block gives null
                // terms rather than an empty Terms object.
                Configuration2.Terms(
                    version = it.version,
                    content = Configuration2.Terms.Content(
                        hash = it.content.hash,
                        ext = it.content.ext,
                    )
                )
            },
            geolocationConfirmation = Configuration2.GeolocationConfirmation(
                distanceThreshold = bffConfigPart.geolocationConfirmation.accuracy
            ),
        )
    }

}
