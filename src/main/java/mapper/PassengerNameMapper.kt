package mapper

/** Formats a passenger's name; the booking edition holds it and asks it nothing yet. */
class PassengerNameMapper
