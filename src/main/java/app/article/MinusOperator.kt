package app.article

/**
 * Operator reference for float subtraction.
 */
object MinusOperator {
    /**
     * Shared function reference, used as a rebind payload for position 1.
     */
    val minus: (Float, Float) -> Float = Float::minus
}
