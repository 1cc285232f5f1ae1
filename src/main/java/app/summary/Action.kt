package app.summary

/** What the summary page sends its view model: [Navigate] goes on from the summary. */
sealed class Action {
    data object Navigate : Action()
}
