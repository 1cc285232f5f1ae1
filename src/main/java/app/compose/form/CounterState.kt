package app.compose.form

/** The character counter under a text field. */
sealed class CounterState {
    /** No counter. */
    data object Hidden : CounterState()

    /** "typed/[count]" is shown. */
    data class Visible(val count: Int) : CounterState()

    /** The text may not exceed [limit]; no counter is shown. */
    data class Overflow(val limit: Int) : CounterState()
}
