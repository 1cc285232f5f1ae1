package app.routing

/** The details of a looked-up address (the address search's; home holds it for deep links). */
class GetAddressDetailsUseCase
