package fr.quarevan.app.ui.module.home.map

/** Publishes the map's current [HomeMapViewModel.homeMapState] to its view, as updateState does. */
fun HomeMapViewModel.publishMapState() = updateState()
