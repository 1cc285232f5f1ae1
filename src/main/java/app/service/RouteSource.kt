package app.service

interface RouteSource {
    /**
     * The declared type is ArrayList, not List, so the returned value is mutable through this
     * interface.
     */
    fun routes(): ArrayList<Route>
    fun alternativeRoutes(): ArrayList<Route>

}
