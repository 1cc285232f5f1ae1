/*
 * Reads three POI strings once, at construction, and holds the generic error mapper that
 * ErrorStateMapper uses.
 */
package poi

import fr.quarevan.app.R
import android.content.res.Resources
import app.error.ErrorMessageMapper

class PoiResourceMapper(resources: Resources, val genericErrorUiMapper: ErrorMessageMapper) {
    val defaultString = resources.getString(R.string.poi_title)
    val cityString = resources.getString(R.string.poi_city)
    val poiString = resources.getString(R.string.poi)

}
