package app.room

/** A stored row that has a place in a list; EntityOrderComparator sorts by [order]. */
interface OrderedEntity {
    val order: Int
}
