package app.model

/**
 * Loyalty card level of an account (the loyalty program's "level"). ERROR stands for a level
 * label that matched none of the known cards.
 */
enum class CivilityType {
    NONE,
    IVORY,
    SILVER,
    GOLD,
    PLATINUM,
    ERROR,
}
