package app.di.switching

import app.log.Logger
import app.ui.sheet.UnitViewModel

/**
 * Creates the view model selected by [id]: 0 for [PreOrderViewModel], any other value for [UnitViewModel].
 */
class PreOrderViewModelFactory(
    private val loggerProvider: javax.inject.Provider<Logger>,
    private val id: Int,
) : dagger.internal.Factory<Any> {
    /**
     * Every call builds a new instance with a fresh logger from the provider; nothing is cached
     * here.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                val logger = loggerProvider.get()
                PreOrderViewModel(logger)
            }
            else -> {
                val logger = loggerProvider.get()
                UnitViewModel(logger)
            }
        }
    }
}
