/*
 * Dagger factory that builds a new view model on each get, taking a logger from its provider every
 * time.
 */
package debug.designdialogs

import app.log.Logger

class DebugDesignDialogsViewModelFactory(private val loggerProvider: javax.inject.Provider<Logger>) : dagger.internal.Factory<DebugDesignDialogsViewModel> {

    override fun get(): DebugDesignDialogsViewModel {
        return DebugDesignDialogsViewModel(loggerProvider.get())
    }
}
