package app.transition

import androidx.transition.Fade

/** How a search panel comes in and goes: it fades. */
class PanelTransition : Fade()
