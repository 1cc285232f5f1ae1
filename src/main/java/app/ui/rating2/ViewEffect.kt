package app.ui.rating2

/** A one-off effect a screen's view model sends its view (none is sent yet). */
sealed class ViewEffect
