package fr.quarevan.app.ui.module.common.country

import app.log.Logger
import base.BaseViewModel
import countries.CountryDataSource
import countrymodule.CountryFormatter
import event.AddressListEvent

/**
 * The picker's list: every country of [countryDataSource], sorted by name, labelled by
 * [countryFormatter] for [mode]; [defaultCountryId] is the one checked.
 */
class PickCountryViewModel(
    logger: Logger,
    countryDataSource: CountryDataSource,
    countryFormatter: CountryFormatter,
    defaultCountryId: String?,
    mode: PickCountryMode,
) : BaseViewModel<Unit, AddressListEvent>(logger) {

    fun interface Factory {
        fun create(defaultCountryId: String?, mode: PickCountryMode): PickCountryViewModel
    }

    /** A row of the list: the region code and its label. */
    data class CountryItem(val regionCode: String, val label: String)

    val countries: List<CountryItem> = countryDataSource.regionCodes()
        .sortedBy { countryFormatter.name(it) }
        .map { CountryItem(it, countryFormatter.format(it, mode == PickCountryMode.PHONE_PREFIX)) }

    /** The row of the default country; -1 when it is none of them. */
    val selectedIndex: Int = countries.indexOfFirst { it.regionCode == defaultCountryId }
}
