package app.partner

import app.data.api2.VehicleApi

/** What VehicleFactory builds: the vehicles, read through the vehicle API. */
class VehicleRepository(val vehicleApi: VehicleApi)
