package app.partner

import app.model.User
import app.service.EnvironmentUpdateFlowFactory
import java.time.Duration
import java.time.ZonedDateTime

/** The operator's POIs are synced when never synced for the user, then once a day at most. */
class G7PoiUpdateCondition : EnvironmentUpdateFlowFactory.Condition {
    override fun shouldUpdate(user: User, lastUpdate: ZonedDateTime?): Boolean =
        isOutdated(lastUpdate, REFRESH_PERIOD)

    private companion object {
        val REFRESH_PERIOD: Duration = Duration.ofDays(1)
    }
}

/** The partners' POIs are synced when never synced for the user, then once a day at most. */
class PartnerPoiUpdateCondition : EnvironmentUpdateFlowFactory.Condition {
    override fun shouldUpdate(user: User, lastUpdate: ZonedDateTime?): Boolean =
        isOutdated(lastUpdate, REFRESH_PERIOD)

    private companion object {
        val REFRESH_PERIOD: Duration = Duration.ofDays(1)
    }
}

/** True when there is no last update, or when it is at least [period] old. */
private fun isOutdated(lastUpdate: ZonedDateTime?, period: Duration): Boolean =
    lastUpdate == null || !lastUpdate.plus(period).isAfter(ZonedDateTime.now(lastUpdate.zone))
