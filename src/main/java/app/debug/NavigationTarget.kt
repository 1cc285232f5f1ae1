package app.debug

/** Where the developer settings lead: the design sandbox, the map sandbox. */
sealed class NavigationTarget {
    data object Design : NavigationTarget()
    data object MapSandbox : NavigationTarget()
}
