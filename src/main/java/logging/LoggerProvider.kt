package logging

import app.log.Logger
import dagger.internal.Factory
import modules.AppModule

/** The logger the app module provides. */
class LoggerProvider(private val module: AppModule) : Factory<Logger> {
    override fun get(): Logger = module.provideLogger()
}
