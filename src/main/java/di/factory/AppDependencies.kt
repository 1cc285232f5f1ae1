package di.factory

import app.debug.DebugValuesHolder
import app.log.Logger
import app.service.CityService

/** What ProviderFactory builds: the logger, the city service and the debug values. */
class AppDependencies(val logger: Logger, val cityService: CityService, val debugValues: DebugValuesHolder)
