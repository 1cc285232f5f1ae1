package press

/**
 * A title of the press content server, as its download listeners know it: by id and name.
 */
class CategoryItem(
    val id: Int,
    val name: String,
)
