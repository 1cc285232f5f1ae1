package app.loyalty.home

/** The loyalty card level a screen is coloured after. */
enum class AlertLevel {
    IVORY,
    SILVER,
    GOLD,
    PLATINUM,
}
