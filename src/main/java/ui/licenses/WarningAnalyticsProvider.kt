/*
 * Dagger factory that creates a new WarningAnalytics on each get, taking the Logger from its
 * provider at that moment.
 */
package ui.licenses

import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider

class WarningAnalyticsProvider(
    private val logger: Provider<Logger>
) : Factory<WarningAnalytics> {
    override fun get() = WarningAnalytics(logger.get())
}
