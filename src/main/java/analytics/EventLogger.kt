package analytics

/** The event logger the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class EventLogger
