package zone

import app.zone.TimeZoneDisplayMapper
import dagger.internal.Factory

/** Each get builds a new TimeZoneDisplayMapper. */
class TimeZoneDisplayMapperProvider : Factory<TimeZoneDisplayMapper> {
    override fun get() = TimeZoneDisplayMapper()
}
