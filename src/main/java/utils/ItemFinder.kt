package utils

/** The media finder, under the name the game screen imports. */
typealias ItemFinder = app.util.ItemFinder
