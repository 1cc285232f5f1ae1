/*
 * Mutable cart record; products defaults to a LinkedHashMap, which keeps insertion order.
 */
package app.shopping

import java.util.Date

data class IMShoppingCart(
    val id: Int = -1,
    var orderStatus: Int = -1,
    val products: MutableMap<Int, Int> = LinkedHashMap(),
    val updatedAt: Date = Date()
)
