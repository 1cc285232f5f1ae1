package countrymodule

import app.model.Country
import app.service.ZoneProvider
import java.text.Collator
import java.util.Locale

/**
 * The countries ([ZoneProvider]): every ISO 3166 country, coded as the backend codes them (the
 * two-letter code is both id and code) and named in the device's language; the default one is
 * the app's home country, France (its default city is Paris).
 */
class CountryRepository : ZoneProvider {

    /** Sorted by name, as the device's language sorts them. */
    override fun zoneList(): List<Country> {
        val locale = Locale.getDefault()
        val collator = Collator.getInstance(locale)
        return Locale.getISOCountries()
            .map { code -> country(code, locale) }
            .sortedWith(compareBy(collator) { it.name })
    }

    override fun defaultZone(): Country = country(Locale.FRANCE.country, Locale.getDefault())

    private fun country(code: String, locale: Locale) =
        Country(id = code, code = code, name = Locale("", code).getDisplayCountry(locale))
}
