package poi

import timing.OrderTiming

/** The order launcher's request to show the sheet of the POI [poiId], for a ride [scheduleMode]. */
data class PoiSheetRequest(val poiId: String, val scheduleMode: OrderTiming)
