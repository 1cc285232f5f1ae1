package app.debug

/** The developer settings' state: the view model's name for the screen's model. */
typealias DebugMenuState = DebugConfigurationUiModel
