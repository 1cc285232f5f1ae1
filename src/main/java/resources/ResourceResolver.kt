package resources

/** The resources' resolver the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class ResourceResolver
