package app.booking.update

/** The rating screen's analytics tracker, as app.ui.rating.RatingModuleDependencies names it; no caller reads a member of it. */
interface AnalyticsTracker
