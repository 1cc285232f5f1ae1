/*
 * Dagger Factory that creates a new ShouldShowFetcher on every get, taking the logger from its
 * Provider each time.
 */
package app.servicelevel

import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider

class ShouldShowFetcherProvider(val loggerProvider: Provider<Logger>) : Factory<ShouldShowFetcher> {
    override fun get(): ShouldShowFetcher {
        return ShouldShowFetcher(logger = loggerProvider.get())
    }
}
