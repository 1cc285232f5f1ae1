package notice

/** A notice shown to the user before an order goes on. */
sealed class Notice {
    /** An informative pop-up: its title and message, and whether it asks to go on. */
    data class Informative(val title: String?, val message: String, val hasAction: Boolean) : Notice()

    /** The order's discount, kept in the recap's state. */
    data object Discount : Notice()
}
