/*
 * Two-argument function object that adds floats, fit for a fold or reduce step: 1.5 and 2.0 give
 * 3.5.
 */
package app.article

object FloatPlusFunction : (Float, Float) -> Float {
    override operator fun invoke(prev: Float, current: Float): Float {
        return prev + current
    }
}
