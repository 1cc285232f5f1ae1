package app.model

/** The ride options (vehicle products) a level label can be given for. */
enum class RideOption {
    TAXI,
    CLASSIC,
    BREAK,
    BUSINESS,
    FAMILY,
    VAN,
}
