package searchaddress

import search.SearchAddressResultViewModel

/** Makes the view model through which the address search's results reach home. */
fun interface SearchAddressResultViewModelProvider {
    fun get(): SearchAddressResultViewModel

    companion object {
        val Default = SearchAddressResultViewModelProvider { SearchAddressResultViewModel() }
    }
}
