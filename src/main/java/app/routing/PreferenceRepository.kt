package app.routing

/** The preferences the saved-address screen reads; AddressDetailComponent only holds it. */
interface PreferenceRepository
