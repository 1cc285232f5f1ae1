package address

/** The address fields' events name the shown address under this package: one class, [app.address.Address]. */
typealias Address = app.address.Address
