/*
 * Builds a stopwatch screen whose progress bar, one Animatable going from 0 to 1, marks timed
 * intervals, with a lap list that grows as intervals start and end. Buttons and the keyboard's
 * send action launch animateInterval on the screen's coroutine scope. animateInterval records a
 * lap, which also starts a stopped stopwatch, then animates progress to 1, and an effect watching
 * the progress records another lap when it gets there. The stopwatch, lap and progress state are
 * passed by reference to these helpers, which change them.
 */
package app.stopwatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.ui2.LabelButton
import app.theme2.Preconditions.Companion.checkState
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import app.ordertracking.ui.OptionalProgressIndicator
import spacing.SectionSpacer
import app.ui.textfield.OutlinedTextFieldLayout
import app.colors.ThemeHost
import app.colors.ThemeHost.LocalSurfaceColors
import app.colors.ThemeHost.LocalThemeColors
import timing.StopwatchState
import typography.BasicTextField

@Composable
fun StopwatchScreen(modifier: Modifier) {
    val animatable = remember { Animatable(0f) }
    val labelIntervalMount = rememberCoroutineScope()
    // Both states use neverEqualPolicy, so every assignment notifies readers even when the new
    // value equals the old one.
    val stopwatch = remember { mutableStateOf(StopwatchState(), neverEqualPolicy()) }
    val laps = remember { mutableStateOf(emptyList<String>(), neverEqualPolicy()) }
    // Holds the interval typed in minutes, or null when the field does not hold a whole number.
    var interval: Int? by remember { mutableStateOf(null, neverEqualPolicy()) }
    val alignment = Alignment.CenterHorizontally
    val themeColors = LocalThemeColors.current
    val view = modifier.background(themeColors.background)
    val surfaceColors = LocalSurfaceColors.current
    val viewHorizontalPadding = view.padding(
        horizontal = surfaceColors.horizontalPadding,
        vertical = surfaceColors.verticalPadding
    )
    val view2 = viewHorizontalPadding.fillMaxSize()
    Column(view2, horizontalAlignment = alignment) {
        OptionalProgressIndicator(animatable.value, Modifier.fillMaxWidth(1f))
        // The key is the progress value, so the effect restarts on every change and acts only once
        // progress reaches 1. A reset back to 0 records nothing.
        LaunchedEffect(animatable.value) {
            // A finished interval records the lap it ended on
            if (animatable.value >= 1f) {
                recordLap(laps, stopwatch)
            }
        }
        Spacer(Modifier.height(20.dp))
        Row(Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Center) {
            val textFieldValue = interval?.toString() ?: ""
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Send)
            // Send starts an interval only when the field holds a number. Minutes become
            // milliseconds, so 3 gives 180000, and the Int product stays in range only up to 35791
            // minutes.
            val keyboardActions = KeyboardActions(onSend = {
                interval?.let { minutes ->
                    labelIntervalMount.launch {
                        animateInterval(animatable, laps, stopwatch, minutes * 60_000)
                    }
                }
            })
            OutlinedTextFieldLayout(
                value = textFieldValue,
                onValueChange = { interval = it.toIntOrNull() },
                placeholder = "ETA (min)",
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions
            )
        }
        SectionSpacer(null)
        Row(Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.Center) {
            // Each click launches a new animation on the shared scope. Animatable cancels one that
            // is already running, so the latest click wins.
            LabelButton(
                text = "Change to 1000ms",
                onClick = { labelIntervalMount.launch { IntervalOneSecondAnimation(animatable, laps, stopwatch) } }
            )
            LabelButton(
                text = "Change to 5000ms",
                onClick = { labelIntervalMount.launch { IntervalFiveSecondAnimation(animatable, laps, stopwatch) } }
            )
        }
        SectionSpacer(null)
        LabelButton(
            text = "Reset",
            onClick = { labelIntervalMount.launch { ResetStopwatchAction(animatable, stopwatch, laps) } }
        )
        SectionSpacer(null)
        // The time text is computed during composition, so it shows the elapsed time as of the
        // latest recomposition. The conversion truncates, so 1,999,999 ns gives 1 ms.
        val lap = stopwatch.value
        val nanoseconds = lap.elapsedNanos()
        val milliseconds = TimeUnit.MILLISECONDS.convert(nanoseconds, TimeUnit.NANOSECONDS)
        val timeString = formatElapsed(milliseconds)
        BasicTextField(text = timeString, style = ThemeHost.LocalButtonColors.current.body)
        HorizontalDivider()
        LazyColumn {
            items(laps.value.size) { index ->
                LapItemContent(laps, index)
            }
        }
    }
}

/**
 * Appends one lap string to a copy of the list. A stopped stopwatch is started at
 * System.nanoTime() and gets the lap 00:00.000. A running one gets its elapsed time in whole
 * milliseconds, so 2,500,000,000 ns gives 2500 ms and the lap 00:02.500.
 */
fun recordLap(laps: MutableState<List<String>>, stopwatch: MutableState<StopwatchState>) {
    val mutableLaps = laps.value.toMutableList()
    if (!stopwatch.value.running) {
        stopwatch.value.apply {
            checkState("This stopwatch is already running.", !running)
            running = true
            startTime = System.nanoTime()
        }
        val currentLapFormatted = formatElapsed(0L)
        mutableLaps.add(currentLapFormatted)
    } else {
        val currentLapTime = (stopwatch.value.elapsedNanos() / 1_000_000L)
        val currentLapFormatted = formatElapsed(currentLapTime)
        mutableLaps.add(currentLapFormatted)
    }
    // Assigning a new list, rather than changing the old one, is what notifies readers of laps.
    laps.value = mutableLaps
}

/**
 * Hosts the screen in a Scaffold whose top bar forwards navigation clicks to onClick. The content
 * gets the caller's modifier without the background, plus the Scaffold's padding.
 */
@Composable
fun ActionSurface(modifier: Modifier, onClick: () -> Unit) {
    val themeColors = LocalThemeColors.current
    val view = modifier.background(themeColors.background)
    Scaffold(
        view,
        topBar = {
            ProgressBannerContent(onAction = onClick)
        }
    ) { paddingValues ->
        PaddedScreenContent(modifier, paddingValues)
    }
}

/**
 * Records a lap first, so a stopped stopwatch starts with this interval. It then animates progress
 * linearly to 1 over duration milliseconds, and the screen's effect records the closing lap. It
 * suspends until the animation ends or is cancelled.
 */
suspend fun animateInterval(
    animatable: Animatable<Float, AnimationVector1D>,
    laps: MutableState<List<String>>,
    stopwatch: MutableState<StopwatchState>,
    duration: Int
) {
    recordLap(laps, stopwatch)
    // Snapping to 0 first restarts the bar from empty even when an earlier interval left it
    // part-filled or full.
    animatable.snapTo(0f)
    animatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(duration, 0, LinearEasing)
    )
}

/**
 * Zero-pads three fields taken from the millisecond count: the remainder within 3,600,000 divided
 * by 60,000, the remainder within 60,000 divided by 1,000, and the remainder within 1,000. For
 * example, 125,500 gives 02:05.500.
 */
fun formatElapsed(elapsedMilliseconds: Long): String {
    val hours = (elapsedMilliseconds % (3600_000)) / (60_000)
    val minutes = (elapsedMilliseconds % (60_000)) / 1_000
    val seconds = (elapsedMilliseconds % 1_000)
    return String.format(Locale.getDefault(), "%02d:%02d.%03d", hours, minutes, seconds)
}
