package app.booking.update

/** Held by ordertracking.ui.OrderTrackingDependencies, which reads none of its members. */
class DriverRepository
