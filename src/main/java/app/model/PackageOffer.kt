package app.model

/**
 * A package offer that can come with an order (identified by its code), and whether the user can
 * take it for the current order.
 */
data class PackageOffer(
    val code: String,
    private val enabled: Boolean,
) {
    fun isEnabled(): Boolean = enabled
}
