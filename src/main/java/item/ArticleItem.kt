package item

/** A press record of the content server, known by its id. */
interface ArticleItem {
    fun getId(): Int
}
