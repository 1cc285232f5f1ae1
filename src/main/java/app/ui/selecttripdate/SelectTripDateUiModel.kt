/*
 * Display strings for the sheet; a null optional field hides its section.
 */
package app.ui.selecttripdate

data class SelectTripDateUiModel(
    val localDateWarning: String?,
    val informationLabel: String?,
    val date: String,
    val time: String,
    val errorMessage: String?,
)
