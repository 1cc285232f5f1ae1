/*
 * Suspends until the first non-Initializing connection state and returns its user: collectContent
 * gives null when disconnected, while collectState throws.
 */
package data.flow

import kotlinx.coroutines.flow.StateFlow as CoroutinesStateFlow
import kotlinx.coroutines.flow.first
import app.model.ConnectionState
import app.model.User

suspend fun CoroutinesStateFlow<ConnectionState>.collectContent(): User? {
    return ResultFlow(ContentFlow(StateFlow(this))).first().getOrNull()
}

suspend fun CoroutinesStateFlow<ConnectionState>.collectState(): User {
    return ContentOnlyFlow(StateFlow(this)).first()
}
