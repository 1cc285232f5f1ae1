package database

import app.log.Logger
import app.service.VehicleService

/** Binding 0 of [UserWaitOptProvider]: the bookings' service with its logger. Nothing reads it yet. */
class VehicleServiceStore(val logger: Logger, val service: VehicleService)
