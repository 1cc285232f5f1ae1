package app.model

/** Whether a user is signed in. */
fun ConnectionState.isLoggedIn(): Boolean = this is ConnectionState.Connected
