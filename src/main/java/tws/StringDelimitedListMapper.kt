package tws

/**
 * Reads the lists the backend sends as one ";"-delimited string (e.g. the POI type codes "A;G").
 */
class StringDelimitedListMapper {

    /** The values of the string in their order; a null or empty string gives an empty list, and empty parts are dropped. */
    fun map(value: String?): List<String> =
        value?.split(DELIMITER)?.filter { it.isNotEmpty() }.orEmpty()

    private companion object {
        const val DELIMITER = ";"
    }
}
