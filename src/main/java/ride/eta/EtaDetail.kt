package ride.eta

import app.model.AddressDetails

/** The detail the ETA list opens: the pick-up's address. */
data class EtaDetail(val address: AddressDetails)
