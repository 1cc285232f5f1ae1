package aggregate

import app.log.Logger
import service.DataService
import service.SyncService

/** Holds the logger, the data service and the sync service it was built with (no caller reads a member of it). */
class ServiceAggregator(val logger: Logger, val dataService: DataService, val syncService: SyncService)
