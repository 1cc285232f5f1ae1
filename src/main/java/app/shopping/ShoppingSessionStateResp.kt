/*
 * Response record holding an optional purchase session, null by default, and a success flag.
 */
package app.shopping

data class ShoppingSessionStateResp(
    val purchaseSession: ShoppingSession? = null,
    val success: Boolean = false
)
