/*
 * Provides the Europe/Paris time zone through a shared factory.
 */
package app.injection3

import java.util.TimeZone
import dagger.internal.Factory
import dagger.internal.Preconditions

class ParisTimeZoneFactory : Factory<TimeZone> {

    companion object ParisTimeZoneHolder {
        val instance = ParisTimeZoneFactory()
    }

    /**
     * getTimeZone returns GMT instead of null for an ID it does not know.
     */
    override fun get(): TimeZone = TimeZone.getTimeZone("Europe/Paris").also { Preconditions.checkNotNullFromProvides(it) }
}
