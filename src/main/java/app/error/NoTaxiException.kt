package app.error

/** No taxi can take the order. */
class NoTaxiException : ErrorResult()
