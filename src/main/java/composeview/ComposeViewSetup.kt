package composeview

import androidx.compose.ui.platform.ComposeView
import compose.ComposeViewSetup

/** Prepares this ComposeView before its content is set (see [ComposeViewSetup.setup]). */
fun ComposeView.setup() = ComposeViewSetup.setup(this)
