package booking

/** The detail of one booking (home holds it for the booking screens). */
class GetBookingDetailInteractor
