package work

import app.log.Logger
import service.DataService

/** Holds the data service and the logger it was built with (no caller reads a member of it). */
class DataServiceWorker(val dataService: DataService, val logger: Logger)
