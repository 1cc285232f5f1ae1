package app.injection3

import java.util.TimeZone

class ParisTimeZoneFactory : Vb.e_2<TimeZone> {

    companion object ParisTimeZoneHolder {
        val instance = ParisTimeZoneFactory()
    }

    /**
     * An unrecognised ID would silently yield GMT, so keep this spelling exact.
     */
    override fun get(): TimeZone = TimeZone.getTimeZone("Europe/Paris").also { Vb.h_2.c(it) }
}
