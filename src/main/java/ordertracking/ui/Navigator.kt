package ordertracking.ui

/** The navigator that app.booking.navigation.BookingDetailContentLambda hands the booking detail's content; no caller reads a member of it. */
interface Navigator
