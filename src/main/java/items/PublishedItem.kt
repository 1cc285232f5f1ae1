package items

/** A press item that is ordered by its priority. */
interface PublishedItem {
    val priority: Int
}
