/*
 * Keeps a directed graph's transitive closure up to date as edges arrive: insertEdge fills in
 * every pair a new edge connects, and toString prints the grid with targets as rows and cells from
 * CellFormatter.
 */
package reachability

import kotlin.text.padEnd as O
import kotlin.text.padStart as P

/**
 * Transitive closure of a directed graph over [size] nodes.
 */
class Reachability (val size: Int) {

  val reach = BooleanArray(size * size)

  fun isSet (cells: BooleanArray, from: Int, to: Int) = cells[to * size + from]

  fun addEdge (from: Int, to: Int) {
    require(from in 0..<size)
    require(to in 0..<size)
    insertEdge(from, to)
  }

  fun addReversedEdge (from: Int, to: Int) {
    require(from in 0..<size)
    require(to in 0..<size)
    insertEdge(to, from)
  }

  /**
   * Recursion ends because each call first sets an unset cell; with 0→1 set, inserting 1→2 also
   * inserts 0→2 through the second loop. Returns true only when from→to was new.
   */
  fun insertEdge (from: Int, to: Int): Boolean {
    var changed = false
    if (!isSet(reach, from, to)) {
      val size = size
      reach[to * size + from] = true

      for (it in 0..<size) if (isSet(reach, to, it)) {
        insertEdge(from, it)
      }

      for (it in 0..<size) if (isSet(reach, it, from)) {
        insertEdge(it, to)
      }
      changed = true
    }
    return changed
  }

  override
  fun toString (): String =
    buildString {
      val size = size
      val width = (size - 1).toString().length
      // Matches a cell's length of 2*width+1: for size 12, width is 2 and both are five
      // characters.
      val absent = "".O(width * 2 + 1, '.')
      (0..<size).joinTo(this, " ", "".P(width + 1, ' ')) { it.toString().P(width, ' ') }

      (0..<size).forEach { from ->
        val fromLabel = from.toString().O(width, '_')
        append('\n')
        val fromText = from.toString()
        for (it in 0..width - fromText.length) append(' ')
        append(fromText).append(' ')

        val cellFormatter = CellFormatter(this@Reachability, from, width, fromLabel, absent)
        (0..<size).joinTo(this, " ",
                     transform = cellFormatter)
      }
    }
}
