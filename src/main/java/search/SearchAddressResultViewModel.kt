package search

import androidx.lifecycle.ViewModel

/** Shared between home and the address search: the address search's results reach home through it. */
class SearchAddressResultViewModel : ViewModel()
