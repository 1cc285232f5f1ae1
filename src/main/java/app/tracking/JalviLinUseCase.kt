package app.tracking

import app.log.Logger
import app.routing.DirectionsUseCase
import app.time.ClockImpl

/**
 * The tracking map's use case as app.searchaddress.di.ModuleProvider builds it: over the driving
 * route use case, a clock and the logger. No caller asks it for more.
 */
class JalviLinUseCase(
    val directionsUseCase: DirectionsUseCase,
    val clock: ClockImpl,
    val logger: Logger,
)
