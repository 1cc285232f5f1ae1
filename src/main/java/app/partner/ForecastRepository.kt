/*
 * Turns the session's forecast periods into warning interstitial models, and exposes the session's
 * named location. getHourlyForecasts calls getActivePeriods, which refreshes the session and keeps
 * only the periods running now, then maps each one into a WarningInterstitial. getCurrentLocation
 * reads the first session value without refreshing.
 */
package app.partner

import android.net.Uri
import app.log.Logger
import app.model.GreenInterstitialRules
import app.model.RequestTimeout
import app.model.TextualLink
import app.model.WarningDisplayPolicy
import app.model.WarningDisplayState
import app.model.WarningInterstitial
import app.model.WarningId
import app.resources.KioskDetailsResponse
import app.service.SessionService
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first

class ForecastRepository(
    private val resourceRepository: SessionService,
    private val logger: app.log.Logger,
) {
    /**
     * Returns null when there is no session, no location, or the location name is empty.
     */
    suspend fun getCurrentLocation(): GreenInterstitialRules? {
        return resourceRepository.sessionFlow().first()?.location
            ?.takeIf { it.name.isNotEmpty() }
            ?.let { app.model.GreenInterstitialRules(it.name, it.id) }
    }

    suspend fun getHourlyForecasts(): List<WarningInterstitial> {
        val activePeriods = getActivePeriods()
        // Text turns each "##" into a line break. A link is built only when both link text and URL
        // are present. isEnabled checks the clock again.
        val result = activePeriods.map { period ->
            WarningInterstitial(
                    id = WarningId(period.id.toString()),
                    campaignStartDate = period.startDate,
                    campaignEndDate = period.endDate,
                    title = period.title,
                    text = period.text?.replace("##", "\n"),
                    link = period.linkText?.let { text ->
                        period.linkUrl?.let { TextualLink(text, Uri.parse(it.toString())) }
                    },
                    isEnabled = ZonedDateTime.now().let { it.isAfter(period.startDate) && it.isBefore(period.endDate) },
                    isDismissible = period.isDismissible,
                    timeoutPolicy = if (period.hasTimeout) {
                        // Only whole seconds of the timeout are kept. The display timeout below
                        // keeps whole hours, and the display count starts at zero.
                        RequestTimeout.Timeout(
                                Duration.ofSeconds(period.timeout.toSeconds())
                        )
                    } else {
                        RequestTimeout.NoTimeout
                    },
                    displayPolicy = WarningDisplayPolicy(
                            maxDisplayCount = period.maxDisplayCount,
                            displayCountTimeout = Duration.ofHours(period.displayTimeout.toHours())
                    ),
                    displayState = WarningDisplayState(0),
                    image = period.image?.run { WarningInterstitial.Image(alternativeText, url) }
            )
        }
        return result
    }

    private suspend fun getActivePeriods(): List<KioskDetailsResponse.ForecastItem> {
        // A null session or forecast list yields an empty list. Items are sorted by start date,
        // nulls dropped, and kept only if now falls strictly between start and end.
        return resourceRepository.refreshSession()?.forecasts
                ?.sortedBy { it?.startDate }
                ?.mapNotNull { it }
                ?.filter { item -> ZonedDateTime.now().let { it.isAfter(item.startDate) && it.isBefore(item.endDate) } }
                ?: emptyList()
    }
}
