package fr.quarevan.app.ui.module.common.country

import callstate.CallStates

/** Puts the picker's countries in its list and tells [callStates] which one the user tapped. */
class CountryListController(private val callStates: CallStates) {

    fun interface Factory {
        fun create(callStates: CallStates): CountryListController
    }

    private var countries: List<PickCountryViewModel.CountryItem> = emptyList()

    /** The labels of [items], in the order the list shows them. */
    fun setData(items: List<PickCountryViewModel.CountryItem>): Array<String> {
        countries = items
        return items.map { it.label }.toTypedArray()
    }

    fun onItemClicked(position: Int) {
        callStates.onCountrySelected(countries[position].regionCode)
    }
}
