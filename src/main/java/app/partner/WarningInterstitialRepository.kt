package app.partner

import app.log.Logger
import app.model.WarningId
import app.model.WarningInterstitial
import app.partner.sync.WarningDisplayRuleRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The warning interstitials shown at launch: the warnings of the resources ([remoteDataSource])
 * with their display state, kept per warning id by [warningDisplayRuleRepository] (how many times
 * each was shown, since when, and whether the user skipped it for good).
 */
class WarningInterstitialRepository(
    private val remoteDataSource: ForecastRepository,
    private val warningDisplayRuleRepository: WarningDisplayRuleRepository,
    private val logger: Logger,
) {
    /**
     * The first warning, by start date, that is active at [atDate] and whose display state
     * still allows it under its display policy; null when there is none, or when the warnings
     * cannot be read (the launch goes on without them).
     */
    suspend fun getInterstitialToDisplay(atDate: ZonedDateTime = ZonedDateTime.now()): WarningInterstitial? {
        val warnings = try {
            remoteDataSource.getHourlyForecasts()
        } catch (e: Exception) {
            logger.warn(TAG, "Warnings not read", e)
            return null
        }
        return withContext(Dispatchers.IO) {
            warnings
                .map { it.copy(displayState = warningDisplayRuleRepository.loadState(it.id.value)) }
                .firstOrNull { it.isActiveOn(atDate) && it.displayState.shouldDisplay(atDate, it.displayPolicy) }
        }.also { logger.trace(TAG, "Interstitial to display: ${it?.id?.value}") }
    }

    /**
     * Counts one more display of [interstitial] at [atDate]. The first display, or the first one
     * once the policy's timeout has passed since the first display, starts the count again at 1
     * from [atDate].
     */
    suspend fun markDisplayed(interstitial: WarningInterstitial, atDate: ZonedDateTime = ZonedDateTime.now()) {
        withContext(Dispatchers.IO) {
            val id = interstitial.id.value
            val state = warningDisplayRuleRepository.loadState(id)
            val newState = if (state.firstDisplayDateTime == null || state.isCooldownOver(atDate, interstitial.displayPolicy)) {
                state.copy(displayCount = 1, firstDisplayDateTime = atDate)
            } else {
                state.copy(displayCount = state.displayCount + 1)
            }
            warningDisplayRuleRepository.saveState(id, newState)
        }
    }

    /** The user skips the warning [id] for good: it is never shown again. */
    suspend fun skipForever(id: WarningId) {
        withContext(Dispatchers.IO) {
            val state = warningDisplayRuleRepository.loadState(id.value)
            warningDisplayRuleRepository.saveState(id.value, state.copy(wasSkippedByUser = true))
        }
        logger.trace(TAG, "Interstitial ${id.value} skipped for good")
    }

    private companion object {
        const val TAG = "WarningInterstitialRepository"
    }
}
