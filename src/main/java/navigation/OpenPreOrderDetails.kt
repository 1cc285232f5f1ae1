package navigation

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.RecapEvent

/** Opens the details of the pre-order [preOrderId], asked for by the recap's [event]. */
data class OpenPreOrderDetails(val preOrderId: String, val event: RecapEvent.Validate)
