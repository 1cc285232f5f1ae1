package brand

/**
 * The two apps built from this code: ABO for subscriber (pro) accounts and GP for the general
 * public. [code] is the brand name sent to the backend and in the User-Agent.
 */
enum class AppBrand(val code: String) {
    ABO("ABO"),
    GP("GP");

    /** The airport/station waiting option belongs to subscriber accounts, whose profiles carry waiting options. */
    fun hasWaitingOption(): Boolean = this == ABO
}
