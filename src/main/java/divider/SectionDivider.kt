package divider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The line between two sections of a screen or a sheet. */
@Composable
fun SectionDivider(modifier: Modifier = Modifier) = Divider(1, modifier)
