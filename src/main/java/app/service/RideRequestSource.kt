package app.service

import app.model.User

/**
 * Neither call gives back a value.
 */
interface RideRequestSource {
    suspend fun loadRequests()
    suspend fun submitRequest(user: User, requestId: String)

}
