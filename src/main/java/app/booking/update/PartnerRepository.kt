package app.booking.update

/** The partners' repository the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class PartnerRepository
