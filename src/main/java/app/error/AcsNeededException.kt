package app.error

/**
 * The payment needs a card authentication (ACS) step before the booking can go on; [token] is
 * what the authentication page is opened with.
 */
class AcsNeededException(val token: String?) : ErrorResult()
