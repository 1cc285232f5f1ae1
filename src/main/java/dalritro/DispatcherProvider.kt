package dalritro

/** The coroutine dispatchers' provider the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class DispatcherProvider
