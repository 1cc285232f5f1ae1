/*
 * Groups a DirectionsApi and an ApiRequestExecutor into one object, with no logic.
 */
package app.google

import api.ApiRequestExecutor
import app.data.api2.DirectionsApi

class GoogleRequestClient (
    val googleApi: DirectionsApi,
    val requestExecutor: ApiRequestExecutor
)
