package data.flow

import Ck.k0_2
import Gk.c_2
import Gk.l_2
import app.model.ConnectionState
import app.model.User

suspend fun collectContent(connectionState: k0_2<ConnectionState>): User? {
    // A failure Result from a Disconnected state becomes null through getOrNull.
    return c_2.a(l_2.a(ResultFlow(ContentFlow(StateFlow(connectionState))))).getOrNull()
}

suspend fun collectState(connectionState: k0_2<ConnectionState>): User? {
    // Here a Disconnected state throws IllegalStateException instead of yielding null.
    return c_2.a(l_2.a(ContentOnlyFlow(StateFlow(connectionState))))
}
