package app.di.providers3

import app.log.Logger
import app.service.AccountSource

/** What [ContextDataProvider] builds, a new one per call; no file reads a member of it. */
class ContextData(
    private val logger: Logger,
    private val accountSource: AccountSource,
)
