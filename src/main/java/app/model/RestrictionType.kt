package app.model

/**
 * Which orders a schedule restriction of a partner service applies to: orders made in advance or
 * immediate orders. Stored by ordinal.
 */
enum class RestrictionType {
    IN_ADVANCE,
    IMMEDIATE,
}
