package app.searchaddress.di

/** What the user-address panel lists: the suggestions shown before a query, or the favourites. */
enum class SearchMode { SUGGESTIONS, FAVORITES }
