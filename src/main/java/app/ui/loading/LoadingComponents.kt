/*
 * Draws a loading indicator: a circular progress ring on a round, surface-coloured background,
 * with an icon centred on top. SpinnerIcon swaps between three drawables on an endless linear
 * animation instead of rotating a single image.
 */
package app.ui.loading

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import androidx.compose.animation.core.LinearEasing

object LoadingComponents {

    @Composable
    fun ProgressIndicator(modifier: Modifier = Modifier) {
        // The 50dp SpinnerIcon is centered inside the 80dp CircularProgressIndicator drawn before it, so it appears
        // on top.
        Box(
            modifier = modifier
                .wrapContentSize(Alignment.Center)
                .background(MaterialTheme.colors.surface, CircleShape)
        ) {
            // At 80dp the ring is the largest child, so it sets the wrapped Box's size and its
            // circular background, and the 50dp icon fits inside it.
            CircularProgressIndicator(
                modifier = Modifier.size(80.dp),
                strokeWidth = 2.dp
            )

            SpinnerIcon(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }

    @Composable
    fun SpinnerIcon(
        modifier: Modifier
    ) {
        val infiniteTransition = rememberInfiniteTransition()
        // The value runs linearly from 0 to 3 over three times the platform's long animation time,
        // then restarts. Each unit therefore lasts one long-animation span: if that span were 400
        // ms, a cycle would take 1200 ms and each image would show for 400 ms.
        val currentTime by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 3f,
            animationSpec = infiniteRepeatable(
                tween(
                    durationMillis = LocalContext.current.resources.getInteger(android.R.integer.config_longAnimTime) * 3,
                    easing = LinearEasing
                ),
                RepeatMode.Restart
            ),
        )

        // The current third of the range picks the image. Values up to 1 show the 30deg drawable,
        // up to 2 the 270deg drawable, and anything above 2 the 180deg drawable; for example, 1.5
        // shows 270deg.
        val icon = when {
            currentTime <= 1f -> R.drawable.indicator_30deg
            currentTime <= 2f -> R.drawable.indicator_270deg
            else -> R.drawable.indicator_180deg
        }

        // With a null contentDescription, accessibility services treat the image as decoration.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = modifier.size(50.dp),
        )
    }
}
