package app.dialog

import profileview.DependencyProvider

/** What DialogButtonProvider builds around the profile's dependency provider. */
class DialogInput(val dependencies: DependencyProvider)
