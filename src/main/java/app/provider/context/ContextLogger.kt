package app.provider.context

import android.content.Context
import app.log.Logger

/**
 * A logger bound to a context, as ContextServiceProvider builds it. No caller reads it yet.
 */
class ContextLogger(val context: Context, val logger: Logger)
