/*
 * Fetches a driving route between two coordinates and flattens the response into a
 * DirectionsResult. run converts both points to LatLng and passes them to fetchRoute. fetchRoute
 * builds the request URL from the settings, runs it once through the Google client, then collects
 * the usable steps and the route bounds. A missing route throws, while missing bounds give a
 * result with no polyline and zero totals.
 */
package app.routing

import android.net.Uri
import app.directions.DirectionsResult
import app.directions.RouteBounds
import app.directions.RouteStep
import app.google.GoogleRequestClient
import app.google.GoogleServicesSettings
import app.log.Logger
import mapper.toLatLng
import app.model.Coordinates
import usecase.UseCase
import com.google.android.gms.maps.model.LatLng
import fr.quarevan.app.data.net.entity.google.directions.DirectionsResponse
import fr.quarevan.app.data.net.entity.google.directions.RStep

class DirectionsUseCase(
    logger: Logger,
    private val googleService: GoogleRequestClient,
    private val settings: GoogleServicesSettings,
) : UseCase<DirectionsUseCase.Request, DirectionsResult>(logger) {

    override suspend fun run(request: Request): DirectionsResult {
        // to LatLng
        val start = request.startLocation.toLatLng()
        val end = request.endLocation.toLatLng()
        return fetchRoute(start, end)
    }

    private suspend fun fetchRoute(start: LatLng, end: LatLng): DirectionsResult {
        // Coordinates are joined as "lat,lng". For example, a start of 48.85, 2.35 gives
        // origin=48.85,2.35.
        val originParam = "${start.latitude},${start.longitude}"
        val destinationParam = "${end.latitude},${end.longitude}"
        // The address and key are the settings' (Google's and the app's until a run sets them).
        val services = Uri.parse(settings.baseUrl())
        val apiKey = settings.apiKey()
        // Only the scheme and authority of the base URL are reused, so any path it carries is
        // replaced by /maps/api/directions/xml. appendQueryParameter encodes each query value.
        val urlString = Uri.Builder().apply {
            scheme(services.scheme)
            encodedAuthority(services.encodedAuthority)
            appendPath("maps")
            appendPath("api")
            appendPath("directions")
            appendPath("xml")
            appendQueryParameter("origin", originParam)
            appendQueryParameter("destination", destinationParam)
            appendQueryParameter("mode", "driving")
            appendQueryParameter("key", apiKey)
        }.build().toString()

        val result: DirectionsResponse = googleService.requestExecutor.executeOnce(
            googleService.googleApi.getDirections(urlString)
        )
        // A response without a route is treated as a failure, unlike missing bounds below.
        val route = result.route ?: throw IllegalStateException("Route null")
        val latLngs = mutableListOf<RouteStep>()
        val steps: List<RStep>? = route.leg?.steps
        // With no leg, or with no steps, the step list stays empty but a result is still built.
        if (route.leg != null && steps != null && steps.isNotEmpty()) {

            for (step in steps) {
                val startLat = step.startLocation?.lat
                val startLong = step.startLocation?.lng
                val endLat = step.endLocation?.lat
                val endLong = step.endLocation?.lng
                // Steps without complete start and end coordinates are skipped
                val routeStep = if (startLat != null && startLong != null && endLat != null && endLong != null) {
                    RouteStep(
                        startLat = startLat.toDouble(),
                        startLon = startLong.toDouble(),
                        endLat = endLat.toDouble(),
                        endLon = endLong.toDouble(),
                        duration = step.duration.value.toLong(),
                        distance = step.distance.value.toLong(),
                    )
                } else null
                routeStep?.let { latLngs.add(it) }
            }
        }
        // The variable names do not match the fields. lat and positiveLat hold the north-east
        // latitude and longitude, and negativeLong and negativeLat hold the south-west latitude
        // and longitude; the RouteBounds arguments below map them back to the right fields.
        val lat = route.bounds?.northeast?.lat
        val positiveLat = route.bounds?.northeast?.lng
        val negativeLat = route.bounds?.southwest?.lng
        val negativeLong = route.bounds?.southwest?.lat

        // All four bound values must be present to report the polyline, duration and distance. If
        // any one is null, the fallback branch is used.
        return if (lat != null &&
            positiveLat != null &&
            negativeLat != null &&
            negativeLong != null
        ) {
            DirectionsResult(
                encodedPoly = route.overviewPolyline.points,
                duration = route.leg.duration.value.toLong(),
                distance = result.route.leg.distance.value.toLong(),
                start = start,
                end = end,
                boundsFromServer = RouteBounds(
                    northEastLat = lat.toDouble(),
                    northEastLong = positiveLat.toDouble(),
                    southWestLat = negativeLong.toDouble(),
                    southWestLong = negativeLat.toDouble()
                ),
                steps = latLngs
            )
        } else {
            // The fallback keeps start, end and any collected steps, but reports zero duration and
            // distance and no bounds.
            DirectionsResult(
                encodedPoly = null,
                boundsFromServer = null,
                duration = 0L,
                distance = 0L,
                start = start,
                end = end,
                steps = latLngs
            )
        }
    }

    /**
     * Both ends are app Coordinates; run converts them to LatLng.
     */
    data class Request(
        val startLocation: Coordinates,
        val endLocation: Coordinates
    )
}
