package app.di2

import app.log.Logger
import app.service.CityService

/** What ConfigFactory builds: the city service with the logger. */
class DatabaseHolder(val logger: Logger, val cityService: CityService)
