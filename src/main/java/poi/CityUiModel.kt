/*
 * Holds a city's id, name and optional subtitle for the picker.
 */
package poi

data class CityUiModel(
    val cityId: String,
    val name: String,
    val subtitle: String?
)
