/*
 * Divides a TextUnit by LocalDensity's density; for example, 16.sp at density 2 becomes 8.sp.
 */
package app.ui.units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit

@Composable
fun TextUnit.scaleByDensity(): TextUnit {
    val density = LocalDensity.current.density
    return this / density
}
