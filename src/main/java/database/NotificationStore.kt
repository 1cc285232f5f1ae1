package database

import app.log.Logger
import app.service.NotificationSource

/** Binding 0 of [VehicleProvider]: the payment cards' source with its logger. Nothing reads it yet. */
class NotificationStore(val logger: Logger, val source: NotificationSource)
