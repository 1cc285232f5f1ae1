package app.tracking

import kotlinx.coroutines.flow.Flow

/** An update of a tracked order: the [labels] it shows, one after another. */
class TrackingUpdate(val labels: Flow<String?>)
