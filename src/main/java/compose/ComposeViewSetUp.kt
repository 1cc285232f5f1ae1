package compose

import androidx.compose.ui.platform.ComposeView

/** [ComposeViewSetup.setup] on this view. */
fun ComposeView.setUp() = ComposeViewSetup.setup(this)
