package app.dates

/** The date helper ScreenFactory hands to the cart screen; no caller reads a member. */
class DateUtils
