package components

import app.model.Option

/** A list of options to choose from, and what is done with the one chosen. */
class SelectionParams(
    val options: List<Option>,
    val onSelected: (Option) -> Unit,
)
