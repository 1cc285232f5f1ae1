package jalvilin

/**
 * Works out, from the taxi's successive positions, what its marker does next. Its computations
 * are called only by TaxiMarkerUpdater, which stays out of the build (it reads a booking model,
 * `model.Booking` with its ride status, that stands nowhere).
 */
class TaxiMarkerComputer
