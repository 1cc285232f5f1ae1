/*
 * Measures the slider's children by layout id and derives one tick spacing that SliderLayoutLambda
 * uses to line up labels with indicators. It reports a size of the slider's width by the label
 * height plus the slider height.
 */
package app.slider

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

class SliderMeasurePolicy(private val steps: Int) : MeasurePolicy {
	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
		// first throws if no THUMB child is present, and first() on the slider list below does the
		// same; Slider always supplies both.
		val thumbPlaceable = measurables.first { it.layoutId == SliderComponent.THUMB }.measure(constraints)
		val thumbHeight = thumbPlaceable.height
		val thumbWidth = (thumbPlaceable.width / 2).toFloat()
		val indicatorPlaceables = measureByLayoutId(measurables, SliderComponent.INDICATOR, constraints)
		val indicatorHeight = indicatorPlaceables.maxByOrNull { it.height }?.height ?: 0
		val labelPlaceables = measureByLayoutId(measurables, SliderComponent.LABEL, constraints)
		val labelHeight = labelPlaceables.maxByOrNull { it.height }?.height ?: 0
		// Caps the slider row's height at the taller of the thumb and the tallest indicator.
		val sliderPlaceables = measureByLayoutId(measurables = measurables, sliderComponent = SliderComponent.SLIDER, constraints = constraints.copy(maxHeight = max(thumbHeight, indicatorHeight)))
		val sliderPlaceable = sliderPlaceables.first()
		val sliderHeight = sliderPlaceable.height
		val sliderWidth = sliderPlaceable.width

		val contentWidth = sliderWidth
		val contentHeight = labelHeight + sliderHeight

		val startOffset = thumbWidth
		val endOffset = (sliderWidth - thumbWidth) 
		// Ticks span from half a thumb width inside each edge; with slider width 200, thumb width
		// 40 and 4 steps, they fall at 20, 60, 100, 140 and 180.
		val spacingBetweenTicks = (endOffset - startOffset) / steps * 1

		return layout(contentWidth, contentHeight, placementBlock = SliderLayoutLambda(startOffset = startOffset, startPlaceables = labelPlaceables, centerPlaceable = sliderPlaceable, centerY = labelHeight, endPlaceables = indicatorPlaceables, spacing = spacingBetweenTicks, height = sliderHeight))
	}

}
