/*
 * Track slot for SliderCore that passes the slider scope on to the shared track content.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.slider

import androidx.compose.runtime.Composable
import app.compose.content.ComposableSingletons
import app.slider.core.SliderScope

class TrackLambda {
	@Composable
	operator fun invoke(scope: SliderScope) {
		ComposableSingletons.track(scope)
	}
}
