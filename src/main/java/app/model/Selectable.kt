package app.model

/**
 * A place the user can pick: an address (typed in, or saved on the account) or a POI.
 */
interface Selectable {
    /** True for an address, false for a POI. */
    fun isAddressType(): Boolean
}
