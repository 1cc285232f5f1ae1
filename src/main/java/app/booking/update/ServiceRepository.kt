package app.booking.update

/** The services' repository the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class ServiceRepository
