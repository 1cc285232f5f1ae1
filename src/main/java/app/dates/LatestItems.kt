/*
 * Finds the user's credit card with the latest expiry date; it returns null when the card list is
 * null or empty, and returns the single card when there is only one.
 */
@file:JvmName("LatestItems")

package app.dates

import app.model.PaymentSelection
import app.model.User

fun User.findLatest(): PaymentSelection? {

    val items = this.creditCards ?: return null
    val iterator = items.iterator()
    if (!iterator.hasNext()) {
        return null
    }
    var best = iterator.next()
    if (!iterator.hasNext()) {
        return best
    }
    var comparisonValue = best.expiryDate

    do {
        val candidate = iterator.next()
        val date = candidate.expiryDate

        // The comparison is strict, so when two cards share an expiry date the card seen first is
        // kept.
        if (comparisonValue < date) {
            best = candidate
            comparisonValue = date
        }
    } while (iterator.hasNext())
    return best
}
