package cache

/** The cache the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class CacheHolder
