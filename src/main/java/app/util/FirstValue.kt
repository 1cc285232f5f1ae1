package app.util

import app.model.ConnectionState
import app.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The user of the first settled connection state: waits while the state is still
 * [ConnectionState.Initializing], then gives the connected user, or null when nobody is signed in.
 */
suspend fun Flow<ConnectionState>.firstValue(): User? =
    when (val state = first { it !is ConnectionState.Initializing }) {
        is ConnectionState.Connected -> state.user
        else -> null
    }
