package flow

import app.log.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onCompletion
import logging.LogTags

/** The flow checks for cancellation at each value; a cancellation that ends it is logged. */
fun <T> Flow<T>.cancellable(logger: Logger): Flow<T> = cancellable().onCompletion { cause ->
    if (cause is CancellationException) logger.notice(LogTags.tagOf(this), "Flow cancelled: ${cause.message}")
}
