package pickcity

/** Where the POI panel looks: no city chosen ([None]), Paris, or a partner's city. */
sealed class PoiSelection {
    data object None : PoiSelection()
    data object Paris : PoiSelection()
    data class Partner(val cityId: String) : PoiSelection()
}
