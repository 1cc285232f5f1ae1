package database

import app.log.Logger
import app.service.NotificationSource

/** Binding 0 of [WaitOptProvider]: the notifications' source, its mapper and its logger. Nothing reads it yet. */
class Dispatcher(val logger: Logger, val source: NotificationSource, val mapper: NotificationMapper)
