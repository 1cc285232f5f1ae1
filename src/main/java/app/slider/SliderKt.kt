/*
 * Builds a slider whose integer labels sit in a row above the track and whose per-integer
 * indicators lie over it. It tags its children with SliderComponent layout ids and hands them to
 * SliderMeasurePolicy. Labels and Ticks emit one box per integer in the rounded range, so the
 * policy receives them as ordered lists. The THUMB box is only measured for its size, while the
 * visible thumb and track are drawn inside SliderCore through ThumbLambda and TrackLambda.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.slider

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.compose.content.ComposableSingletons
import app.slider.core.SliderCore
import app.util.MathHelper

val thumbPadding = 8.dp

@Composable fun Slider(value: Float, onValueChange: (Float) -> Unit, valueRange: ClosedFloatingPointRange<Float>, modifier: Modifier = Modifier, enabled: Boolean = true, indicator: @Composable (Int) -> Unit) {
	// Number of gaps between ticks, which the measure policy uses to space them; a range of 0f..4f
	// that rounds to 4 gives 4 gaps between the 5 labels 0 to 4.
	val steps = MathHelper.roundToInt(valueRange.endInclusive-valueRange.start)
	Box(modifier = modifier, contentAlignment = Alignment.Center)
	{
		Layout(content = {
			Labels(valueRange, modifier=Modifier.layoutId(SliderComponent.LABEL))
			Box(modifier = Modifier.layoutId(SliderComponent.THUMB), contentAlignment = Alignment.Center)
			{
				ComposableSingletons.thumb(MathHelper.roundToInt(value))
			}
			SliderCore(value = value, onValueChange = { onValueChange(it) }, modifier = Modifier.fillMaxWidth(1f).layoutId(SliderComponent.SLIDER).semantics(mergeDescendants = false, properties = SliderSemanticsLambda()), enabled = enabled, onValueChangeFinished = null, colors = null, interactionSource = null, steps = 0, thumb = { ThumbLambda(position = value)(it) }, track = { TrackLambda()(it) }, valueRange = valueRange)
			Ticks(valueRange, modifier = Modifier.layoutId(SliderComponent.INDICATOR), indicator)
		},
			measurePolicy = SliderMeasurePolicy(steps)
			)
	}
}

@Composable fun Ticks(valueRange: ClosedFloatingPointRange<Float>, modifier: Modifier, content: @Composable (Int) -> Unit){
	val sliderRange = MathHelper.roundToInt(valueRange.start)..MathHelper.roundToInt(valueRange.endInclusive)
	for(value in sliderRange){
		Box(modifier = modifier, contentAlignment = Alignment.Center)
		{
			content(value)
		}
	}
}

@Composable fun Labels(valueRange: ClosedFloatingPointRange<Float>, modifier: Modifier){
	val sliderRange = MathHelper.roundToInt(valueRange.start)..MathHelper.roundToInt(valueRange.endInclusive)
	for(value in sliderRange){
		Box(modifier = modifier, contentAlignment = Alignment.Center)
		{
			ComposableSingletons.label(value)
		}
	}
}

// Measures every measurable tagged with the given layout id.
fun measureByLayoutId(measurables: List<Measurable>, sliderComponent: SliderComponent, constraints: Constraints) = measurables.filter { it.layoutId == sliderComponent }.map{ it.measure(constraints) }
