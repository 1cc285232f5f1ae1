/*
 * Thumb slot for SliderCore that ignores the slider scope and draws the shared thumb content for
 * the rounded position it was built with.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.slider

import androidx.compose.runtime.Composable
import app.compose.content.ComposableSingletons
import app.slider.core.SliderScope
import app.util.MathHelper

class ThumbLambda(private val position: Float) {
	@Composable
	operator fun invoke(scope: SliderScope) {
		ComposableSingletons.thumb(MathHelper.roundToInt(position))
	}
}
