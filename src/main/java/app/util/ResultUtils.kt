package app.util

import usecase.Outcome

/**
 * Returns the value of this result, or throws [IllegalStateException] when it holds none.
 */
inline fun <ResultT>Outcome<ResultT>.requireValue(): ResultT {
    // A success holding null also throws, because ?: cannot tell it from an error.
    return getOrNull() ?: error("This result cannot be in error at this state : ${this.errorOrNull()}")
}
