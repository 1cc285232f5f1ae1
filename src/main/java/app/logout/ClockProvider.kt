package app.logout

/** The clock's provider the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class ClockProvider
