package model

import app.model.Cart
import app.model.PreOrderInfo
import app.model.toPreOrderInfo

/** What the pre-order told of the cart's ride (its taxi's delay…), or null while it is not priced. */
fun Cart.weatherOrNull(): PreOrderInfo? = toPreOrderInfo()
