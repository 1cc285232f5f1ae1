/*
 * Draws a dashed, curved route between two coordinates on a map and animates it growing from start
 * to end, repeating with a pause. The constructor precomputes the points of a 90-degree circular
 * arc. start() adds the polyline and runs the animator, whose update callback shows a growing
 * prefix of those points. The polyline stays null until start() is called.
 */
package app.map3

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import java.time.Duration
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class RouteAnimator(
    private val map: GoogleMap,
    startLatLng: LatLng,
    endLatLng: LatLng,
    private val color: Int
) : ValueAnimator.AnimatorUpdateListener {
    val animator = ValueAnimator.ofFloat(0f, 100f).apply {
        duration = ANIMATION_DURATION.toMillis()
        interpolator = LinearInterpolator()
    }
    private val points: ArrayList<LatLng>
    private var geodesicPolyline: Polyline? = null

    /** The route drawn so far, if any. */
    val polyline: Polyline? get() = geodesicPolyline

    init {
        val circleLength = 90.0
        val lineDistance = SphericalUtil.computeDistanceBetween(startLatLng, endLatLng)
        val lineOrientation = SphericalUtil.computeHeading(startLatLng, endLatLng)
        // Radius of the circle on which a chord of this length spans 90 degrees: for 1000 m it is
        // 500 / sin 45° ≈ 707 m, and the centre then lies 707 × cos 45° ≈ 500 m from the chord
        // midpoint.
        val circleRadius = 0.5 * lineDistance / sin(0.5 * circleLength * Math.PI / 180.0)
        val lineArcMidpointDistance = circleRadius * cos(0.5 * circleLength * Math.PI / 180.0)
        val lineArcMidpoint = SphericalUtil.computeOffset(
            startLatLng,
            lineDistance * 0.5,
            lineOrientation
        )
        // Picks the side of the chord for the centre and the turning direction of the arc: -1 when
        // the start has the greater longitude.
        val direction =
            if (startLatLng.longitude > endLatLng.longitude) -1 else 1
        val circleCenter = SphericalUtil.computeOffset(
            lineArcMidpoint,
            lineArcMidpointDistance,
            lineOrientation + direction * 90.0
        )
        val circleStartOrientation = SphericalUtil.computeHeading(circleCenter, startLatLng)
        points = ArrayList()
        val pointCount = 200
        points.add(startLatLng)
        for (i in 1 .. pointCount) {
            // The two negations cancel, so each step turns direction × 0.45 degrees and reaches 90
            // degrees from the start heading after 200 steps.
            val orientation =
                circleStartOrientation + direction * (-1) * (-circleLength / pointCount * i)
            val point = SphericalUtil.computeOffset(circleCenter, circleRadius, orientation)
            points.add(point)
        }
        // The list ends with 202 points: the start, 200 arc points and the end.
        points.add(endLatLng)
    }

    fun start() {
        val patternPolyline = PolylineOptions()
            .color(color)
            .width(8f)
            .pattern(PATTERNS)
            .geodesic(false)

        geodesicPolyline = map.addPolyline(patternPolyline)
        animator.addUpdateListener(this)
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                // After each run the animator restarts with a 3-second delay, so the route redraws
                // cycle after cycle.
                override fun onAnimationEnd(animation: Animator) {
                    animator.startDelay = DURATION_BEFORE_RESTART.toMillis()
                    animator.start()
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            }
        )
        // Clears any restart delay so the first run begins at once.
        animator.startDelay = Duration.ZERO.toMillis()
        animator.start()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Uses the fraction, not the 0 to 100 value: with 202 points, a fraction of 0.5 shows 101
        // points, 1.0 shows all of them, and ceil rounds any partial point up.
        val newPoints = points.subList(0, ceil(points.size * animation.animatedFraction).toInt())
        geodesicPolyline?.points = newPoints
    }

    companion object {
        private val PATTERNS: List<PatternItem> = listOf(Dash(DASH_LENGTH), Gap(GAP_LENGTH))
        /** Dash and gap lengths of the route, in pixels. */
        private const val DASH_LENGTH = 20f
        private const val GAP_LENGTH = 10f
        private val ANIMATION_DURATION = Duration.ofMillis(1000)
        private val DURATION_BEFORE_RESTART = Duration.ofSeconds(3)
    }
}
