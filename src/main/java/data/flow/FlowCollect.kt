package data.flow

import kotlinx.coroutines.flow.StateFlow as k0_2
import kotlinx.coroutines.flow.first
import app.model.ConnectionState
import app.model.User

suspend fun k0_2<ConnectionState>.collectContent(): User? {
    // A failure Result from a Disconnected state becomes null through getOrNull.
    return ResultFlow(ContentFlow(StateFlow(this))).first().getOrNull()
}

suspend fun k0_2<ConnectionState>.collectState(): User {
    // Here a Disconnected state throws IllegalStateException instead of yielding null.
    return ContentOnlyFlow(StateFlow(this)).first()
}
