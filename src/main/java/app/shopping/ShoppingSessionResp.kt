/*
 * Response record in which every field has a default: empty text, -1 or false.
 */
package app.shopping

data class ShoppingSessionResp(
    val purchaseSessionId: String = "",
    val purchaseSessionIntId: Int = -1,
    val errorCode: Int = -1,
    val message: String = "",
    val success: Boolean = false
)
