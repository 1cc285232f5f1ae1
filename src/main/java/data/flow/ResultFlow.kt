/*
 * Wraps each ContentFlow value in a Result: a user becomes success, and the null from a disconnect
 * becomes failure holding a NullPointerException.
 */
package data.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.User

class ResultFlow(val upstream: ContentFlow) :
    Flow<Result<User>> {
    override suspend fun collect(collector: FlowCollector<Result<User>>) {
        upstream.collect { user ->
            collector.emit(
                user?.let { Result.success(it) }
                    ?: Result.failure(NullPointerException())
            )
        }
    }
}
