package app.service

/**
 * A repository that keeps its data in step in the background once started: the app's startup
 * (RepositoryInitializer) calls [start] once on each of them.
 */
interface Resettable {
    fun start()
}
