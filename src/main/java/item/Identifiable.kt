package item

/** A press record given in one language; the language picks the record to show. */
interface Identifiable {
    val language: String
}
