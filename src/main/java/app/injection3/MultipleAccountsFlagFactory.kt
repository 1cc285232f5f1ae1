/*
 * Provides a constant true flag through a shared factory.
 */
package app.injection3

import dagger.internal.Factory

class MultipleAccountsFlagFactory : Factory<Boolean> {
    companion object MultipleAccountsHolder {
        val instance = MultipleAccountsFlagFactory()
    }

    override fun get(): Boolean = true
}
