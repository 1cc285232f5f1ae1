package result

import usecase.Outcome

/** The value of this result, or [default] when it failed. */
fun <T> Outcome<T>.getOrDefault(default: T): T = fold({ it }, { default })
