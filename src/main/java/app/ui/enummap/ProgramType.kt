package app.ui.enummap

/** The loyalty programme's levels, in the order of their tabs. */
enum class ProgramType {
    IVORY,
    SILVER,
    GOLD,
    PLATINUM,
}
