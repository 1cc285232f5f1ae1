package app.service

import app.model.User

/**
 * submitRequest returns OrderProcessingResult. loadRequests returns nothing.
 */
interface RideRequestSource {
    suspend fun loadRequests()
    suspend fun submitRequest(user: User, requestId: String): OrderProcessingResult

}
