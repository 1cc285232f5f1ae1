package app.model

/**
 * A booking kind a service level (or a ride option) is available for, with the raw code it was
 * read from ("imm" or "adv").
 */
data class Availability(
    val bookingType: String?,
    val kind: BookingTypeKind,
) {
    enum class BookingTypeKind {
        IMMEDIATE,
        LATER,
    }
}
