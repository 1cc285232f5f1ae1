package timezone

import android.content.res.Resources
import app.partner.timezone.PartnerTimeZoneWarning
import app.zone.TimeZoneWarningChecker
import dagger.internal.Factory
import javax.inject.Provider

/** Each get builds a new PartnerTimeZoneWarning from the current Resources. */
class PartnerTimeZoneWarningProvider(
    private val resourcesProvider: Provider<Resources>,
    private val checkerProvider: Provider<TimeZoneWarningChecker>,
) : Factory<PartnerTimeZoneWarning> {
    override fun get() = PartnerTimeZoneWarning(resourcesProvider.get(), checkerProvider.get())
}
