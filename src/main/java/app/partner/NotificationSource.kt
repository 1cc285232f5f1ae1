package app.partner

import app.service.RouteSource

/** What NotificationFactory builds: the notifications' source over the ride and waiting options. */
class NotificationSource(val routeSource: RouteSource)
