package insets

/** A view's padding, kept as it was inflated, to which the window insets are added. */
data class InsetsPadding(val top: Int, val left: Int, val right: Int, val bottom: Int)
