package fr.quarevan.app.ui.module.launch.splash

/** What the splash screen reports to its view model. */
sealed class SplashAction {
    /** The launch may go on: the location permission has been asked. */
    data object Proceed : SplashAction()

    /** The user retries the launch from the blocking error. */
    data object Retry : SplashAction()
}
