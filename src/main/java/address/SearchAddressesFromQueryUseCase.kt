package address

/** Looks addresses up from a typed query (the address search's; home holds it for deep links). */
class SearchAddressesFromQueryUseCase
