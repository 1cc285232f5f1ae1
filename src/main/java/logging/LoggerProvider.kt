package logging

import app.log.Logger
import dagger.internal.Factory
import javax.inject.Provider

/** The app's logger, as the generated factories (personaldata.PersonalDataViewModelProvider) take it. */
class LoggerProvider(private val loggerProvider: Provider<Logger>) : Factory<Logger> {
    override fun get(): Logger = loggerProvider.get()
}
