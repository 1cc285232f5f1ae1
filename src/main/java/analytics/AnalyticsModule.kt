package analytics

/** The analytics module the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class AnalyticsModule
