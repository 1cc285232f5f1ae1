package fr.quarevan.app.ui.module.error

/** What the blocking error screen sends to its view model. */
sealed interface ErrorViewState
