package fr.quarevan.app.ui.module.home.map

/** What the home map's view models hand their screen to carry out. */
object HomeMapContract {

    sealed class HomeMapEffect {
        /** The location permission is refused: the screen asks for it again. */
        data object Denied : HomeMapEffect()

        /** Location is off on the device: the screen opens its settings. */
        data object Disabled : HomeMapEffect()
    }
}
