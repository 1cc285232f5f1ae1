package address

/** The check of an address typed by the user; held by the home map, whose code asks it nothing. */
class ValidateAddressInteractor
