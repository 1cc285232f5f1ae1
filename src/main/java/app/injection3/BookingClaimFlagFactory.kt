/*
 * Provides a constant true flag through a shared factory.
 */
package app.injection3

import dagger.internal.Factory

class BookingClaimFlagFactory : Factory<Boolean> {
    companion object BookingClaimHolder {
        val instance = BookingClaimFlagFactory()
    }

    override fun get(): Boolean = true
}
