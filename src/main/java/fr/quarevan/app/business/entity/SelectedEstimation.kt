package fr.quarevan.app.business.entity

import app.model.Cart
import java.time.Duration

/** What the pre-order estimated for the ride: how long it lasts and how long the taxi takes to come. */
data class Estimation(val rideDuration: Duration?, val pickUpDelay: Duration?)

/** The estimation of the cart's pre-order, if its fare is known. */
fun selectedEstimation(cart: Cart?): Estimation? =
    (cart?.fare as? Cart.Fare.ResolvedFare)?.preOrderInfo?.let { Estimation(it.rideDuration, it.delay) }
