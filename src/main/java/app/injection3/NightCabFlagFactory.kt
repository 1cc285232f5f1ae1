/*
 * Provides a constant false flag through a shared factory.
 */
package app.injection3

import dagger.internal.Factory

class NightCabFlagFactory : Factory<Boolean> {
    companion object NightCabHolder {
        val instance = NightCabFlagFactory()
    }

    override fun get(): Boolean = false
}
