package items

/** A press item that the content store finds by its id. */
interface ArticleItem {
    val id: Int
    val itemId: Int
}
