package app.geo

import app.model.Destination

/** Extract a label from this destination. */
fun Destination.labelOf(): String? =
    when (this) {
        is Destination.OnUserAddress -> userAddress.label
        is Destination.OnPoi -> poi.label
        is Destination.OnAddress -> address.label
    }
