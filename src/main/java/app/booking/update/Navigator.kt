package app.booking.update

/** The rating screen's navigator, as app.ui.rating.RatingModuleDependencies names it; no caller reads a member of it. */
interface Navigator
