package app.model

/**
 * A ride option offered on the user's account: the code sent with the order, its label, its
 * price as the server formats it when it has one, and whether it is preselected.
 */
data class Option(
    val code: String,
    val label: String,
    val price: String?,
    val isDefault: Boolean,
)
