package app.cart

/** The pricing repository the booking edition's Dagger bundle holds (BookingEditionDependencies); no member is read. */
class PricingRepository
