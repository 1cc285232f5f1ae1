/*
 * Models connection status as a closed set: initializing, disconnected with an optional last user,
 * or connected.
 */
package app.model

public sealed class ConnectionState {

    public data object Initializing : ConnectionState()

    public data class Disconnected(val lastConnected: User? = null) : ConnectionState()

    public data class Connected(val user: User) : ConnectionState()
}
