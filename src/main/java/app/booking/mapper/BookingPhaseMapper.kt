package app.booking.mapper

/** The booking phase mapper that BookingPhaseResolver is built with (it calls none of its members). */
class BookingPhaseMapper
