package loyalty

/** Hands out ids to the saved-address screen; AddressDetailComponent only holds it. */
interface IdGenerator
