package app.model

/**
 * Where the taxi of a booking stands, as the booking service reports it ("ACCEPTED", "ARRIVED",
 * "ETA"); any other status reads as [UNKNOWN].
 */
enum class TaxiState {
    ACCEPTED,
    ARRIVED,
    ETA,
    UNKNOWN,
}
