package app.ordertracking.ui

import address.Address

/** Ignores the address events of the drop-off field. */
val BottomCardEventIgnorer = { _: Address, _: Boolean -> }
