package app.logout

/** The locale's provider the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class LocaleProvider
