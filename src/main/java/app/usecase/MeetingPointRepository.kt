package app.usecase

/** The meeting points' repository the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class MeetingPointRepository
