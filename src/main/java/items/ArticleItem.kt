package items

/** A press item that the content store finds by its id. */
interface ArticleItem {
    val id: Int
    /** The item the record belongs to; a record that is an item itself (a category) is its own. */
    val itemId: Int get() = id
}
