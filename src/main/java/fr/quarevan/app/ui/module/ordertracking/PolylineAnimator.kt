/*
 * Reacts to each taxi route state by replacing the vehicle marker with a new one at the polyline's
 * position and then animating it along the route. The encoded path is decoded into LatLng points.
 * An ObjectAnimator then steps through them by setting the marker's position property through a
 * LatLngEvaluator. The animation target also carries a MarkerMoveCallback, built from the map
 * helper and the state's marker data.
 */
package fr.quarevan.app.ui.module.ordertracking

import android.animation.ObjectAnimator
import android.util.Property
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import geo.SerializableLatLng
import markeranimation.LatLngEvaluator
import markeranimation.LatLngInterpolator
import markeranimation.MarkerAnimationListener
import markeranimation.MarkerTarget
import ordertracking.ui.MarkerMoveCallback

class PolylineAnimator(
    private val fragment: OrderTrackingFragment
) : (PaymentCardAuthenticationPage.TaxiRouteState) -> Unit {
    override fun invoke(state: PaymentCardAuthenticationPage.TaxiRouteState) {
        val mapHelper = fragment.mapHelper
        val polyline = state.polyline

        // The new marker replaces the previous one, then moves along the decoded route
        val previousMarker = mapHelper.vehicleMarker
        val markerOptions = mapHelper.createVehicleMarkerOptions(SerializableLatLng.toLatLng(polyline.position))
        val newMarker = mapHelper.googleMap.a(markerOptions)
        previousMarker?.remove()
        mapHelper.vehicleMarker = newMarker
        
        // If no marker comes back, the old one is still removed, mapHelper.vehicleMarker becomes null and
        // nothing is animated.
        if (newMarker != null) {
            // PolyUtil.decode turns the encoded polyline into points; an empty result leaves the
            // new marker where it was placed, without animation.
            val decodedPath = PolyUtil.decode(polyline.encodedPath)
            val updateCallback = MarkerMoveCallback(mapHelper, state.markerData)
            
            if (decodedPath.isNotEmpty()) {
                val targetHolder = MarkerTarget(newMarker, updateCallback)
                val converter = LatLngInterpolator()
                val paths = decodedPath.toTypedArray()
                val pointEvaluator = LatLngEvaluator(targetHolder, converter)
                val property = Property.of(e7.o_2::class.java, LatLng::class.java, "position")
                // The decoded points become the animator's keyframes, so the marker passes through
                // each point in order.
                val animator = ObjectAnimator.ofObject(newMarker, property, pointEvaluator, *paths)
                animator.apply {
                    // The whole route plays over one fixed duration whatever its length, so a
                    // longer route moves the marker faster.
                    this.duration = 18333L
                    addListener(MarkerAnimationListener())
                    start()
                    // With auto-cancel on, starting another ObjectAnimator with the same target
                    // and property cancels this one.
                    setAutoCancel(true)
                }
            }
        }
    }
}
