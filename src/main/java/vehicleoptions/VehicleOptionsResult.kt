package vehicleoptions

import options.OptionsResult

/** The option chosen on the vehicle option sheet, as its listener receives it. */
typealias VehicleOptionsResult = OptionsResult
