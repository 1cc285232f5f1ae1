package identifiers

/** A list whose entries each carry an id, read one by one through its selector ([dalritro.RecapIdGetter]). */
interface IdSource {
    val entries: List<Entry>

    /** One entry of the list and its id. */
    data class Entry(val id: Any?)
}
