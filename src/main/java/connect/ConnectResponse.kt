package connect

import app.model.Booking

/** What the connect order gives back. */
sealed class ConnectResponse {
    /** The taxi holds the order: the booking the backend answers. */
    data class Success(val order: Booking) : ConnectResponse()
}
