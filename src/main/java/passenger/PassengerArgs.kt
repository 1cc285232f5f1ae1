package passenger

/** The passenger screen's arguments. */
data class PassengerArgs(val info: PassengerInfo)
