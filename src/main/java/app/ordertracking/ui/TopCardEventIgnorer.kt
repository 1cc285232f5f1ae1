package app.ordertracking.ui

import address.Address

/** Ignores the address events of the pickup field. */
val TopCardEventIgnorer = { _: Address, _: Boolean -> }
