package header

import poi.CityUiModel

/** A row of the POI panel's city list ([ui.search.cell.CityAdapter]): a city, or the title of a group of cities. */
sealed class PickCityCellUiModel {
    data class City(val city: CityUiModel) : PickCityCellUiModel()
    data class Header(val title: String) : PickCityCellUiModel()
}
