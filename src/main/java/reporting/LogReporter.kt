package reporting

import app.log.Logger

/** Reports through the app's [logger] (built by `profileview.DependencyProvider`). */
class LogReporter(val logger: Logger)
