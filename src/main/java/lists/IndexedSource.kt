package lists

/** A source of values read by position (the recap's indexed values). */
interface IndexedSource {
    fun valueAt(index: Int): Any?
}
