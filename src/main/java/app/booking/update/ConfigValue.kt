package app.booking.update

/**
 * Writes the comment of a booking as the booking service keeps it: a coffee order is a comment
 * that starts with "CAFE " (what BookingDetailMapper reads back and strips).
 */
class ConfigValue {

    /** The comment with the coffee prefix when [withCoffee]; a coffee order without text is "CAFE ". */
    fun toComment(comment: String?, withCoffee: Boolean): String? =
        if (withCoffee) COFFEE_PREFIX + comment.orEmpty() else comment

    private companion object {
        const val COFFEE_PREFIX = "CAFE "
    }
}
