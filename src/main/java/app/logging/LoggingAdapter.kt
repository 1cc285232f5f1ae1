package app.logging

import app.log.Logger

/** Adapts the app's logger for the target it is injected into. */
class LoggingAdapter(val logger: Logger)
