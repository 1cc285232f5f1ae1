package sdk.store

/** Told the slice that its subscription selects, at subscription and after each change of the press store. */
interface StoreListener {
    fun onStateChanged(it: Any?)
}
