package app.routing

/** The saved addresses behind the saved-address screen; AddressDetailComponent only holds it. */
interface AddressRepository
