package app.form

/** Gives the saved-address screen its navigator; AddressDetailComponent only holds it. */
interface NavigatorProvider
