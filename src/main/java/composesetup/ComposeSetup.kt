package composesetup

import androidx.compose.ui.platform.ComposeView
import compose.ComposeViewSetup

/** Sets this view up as the app's compose screens are ([ComposeViewSetup]). */
fun ComposeView.setUp() = ComposeViewSetup.setup(this)
