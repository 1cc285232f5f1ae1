package fr.quarevan.app.ui.module.tutorial

/** Handed to the tutorial's view model, which builds its ui model itself. */
class TutorialUiMapper
