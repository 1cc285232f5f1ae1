package reachability

import kotlin.text.padStart as P

/**
 * Renders one cell of a row of [Reachability.toString]: the padded column index, `>` and the row label
 * when the column reaches the row, otherwise the placeholder text.
 */
class CellFormatter (
    val owner: Reachability,
    val row: Int,
    val width: Int,
    val label: String,
    val absentText: String
) : (Int) -> CharSequence {
  override
  /**
   * reach is indexed target-major, so this asks whether column reaches row.
   */
  fun invoke (column: Int): CharSequence =
    if (owner.isSet(owner.reach, column, row)) column.toString().P(width, ' ') + ">" + label
    else absentText
}
