package fr.quarevan.app.ui.module.home.map

/** What a click on the map does; DEFAULT (on resume and on back) redraws the map as it stands. */
enum class MapClickAction { DEFAULT }
