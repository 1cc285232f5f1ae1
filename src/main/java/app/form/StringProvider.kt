package app.form

/** Gives the saved-address screen its strings; AddressDetailComponent only holds it. */
interface StringProvider
