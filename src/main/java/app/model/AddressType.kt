package app.model

/**
 * The kind of a saved address. The order matters: the server tags only the first two,
 * HOME as "home" and WORK as "office".
 */
enum class AddressType {
    HOME,
    WORK,
    FAVORITE,
    SEARCH,
}
