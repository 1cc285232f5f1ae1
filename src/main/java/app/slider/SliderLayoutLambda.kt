/*
 * Serves as the placement block of SliderMeasurePolicy. Each label and indicator is centered on x
 * = startOffset + i * spacing by subtracting half its width, so both rows share the same tick
 * positions.
 */
package app.slider

import androidx.compose.ui.layout.Placeable
import app.util.MathHelper

// Places the labels on the top row, the slider below them and the tick indicators inside the slider row.
class SliderLayoutLambda(private val startOffset: Float, private val startPlaceables: List<Placeable>, private val centerPlaceable: Placeable, private val centerY: Int, private val endPlaceables: List<Placeable>, private val spacing: Float, private val height: Int) : Function1<Placeable.PlacementScope, Unit> {
	override operator fun invoke(scope: Placeable.PlacementScope) {
		with(receiver = scope)
		{
			var spacing = startOffset
			for (startPlaceable in startPlaceables) {
				startPlaceable.placeRelative(x = MathHelper.roundToInt(spacing - startPlaceable.width / 2), y = 0)
				spacing += this@SliderLayoutLambda.spacing
			}
			with(receiver = scope) { centerPlaceable.placeRelative(x = 0, y = centerY) }
			spacing = startOffset
			for (endPlaceable in endPlaceables) {
				with(receiver = scope) {
					// Indicators are pushed below the slider's top by half of (slider height minus
					// startOffset); for example, slider height 48 and startOffset 20 put them 14
					// px below the bottom of the label row.
					endPlaceable.placeRelative(x = MathHelper.roundToInt(spacing - endPlaceable.width / 2), y = centerY + ((height - startOffset) / 2).toInt())
				}
				spacing += this@SliderLayoutLambda.spacing
			}
		}
	}
}
