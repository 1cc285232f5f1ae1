package mapper

/** Formats a passenger's name for the booking edition. */
class PassengerNameMapper {

    /** The civility, first and last name joined by spaces, blanks left out; null when all are blank. */
    fun map(civility: String?, firstName: String?, lastName: String?): String? =
        listOf(civility, firstName, lastName)
            .mapNotNull { it?.trim()?.takeIf(String::isNotEmpty) }
            .joinToString(" ")
            .takeIf(String::isNotEmpty)
}
