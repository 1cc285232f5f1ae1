package mapper

import dagger.internal.Factory

/** Each get builds a new TaxiUiMapper. */
class TaxiUiMapperProvider : Factory<TaxiUiMapper> {
    override fun get() = TaxiUiMapper()
}
