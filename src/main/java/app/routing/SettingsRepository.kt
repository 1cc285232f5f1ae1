package app.routing

/** The settings the saved-address screen reads; AddressDetailComponent only holds it. */
interface SettingsRepository
