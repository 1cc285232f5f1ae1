package results

/** Receives what a screen hands back to home when it closes (its navigation result). */
interface ResultListener {
    fun onResult(result: Any?)
}
