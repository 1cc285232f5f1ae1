/*
 * Holds an action row's text along with start and end icon resource ids, which have defaults.
 */
package app.alrivio

data class UserAddressActionUiModel(
    val startIcon: Int = 2131232526,
    val endIcon: Int = 2131232337,
    val text: String,
)
