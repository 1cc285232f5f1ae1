/*
 * Dagger Factory whose get builds a new ActionViewModel on every call and fetches the logger from
 * its provider each time.
 */
package app.stopwatch

import dagger.internal.Factory
import javax.inject.Provider
import app.log.Logger

class ViewModelFactory(
    private val loggerProvider: Provider<Logger>
) : Factory<ActionViewModel> {
    override fun get(): ActionViewModel = ActionViewModel(
        logger = loggerProvider.get(),
    )
}
