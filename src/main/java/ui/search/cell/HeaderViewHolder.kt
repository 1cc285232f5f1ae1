/*
 * Holds the inflated header cell binding whose title gets set.
 */
package ui.search.cell

import databinding.HeaderCellBinding

class HeaderViewHolder(
    val binding: HeaderCellBinding,
) : BaseViewHolder(binding.root) {
    companion object {
        const val HEADER_TYPE_ID = 0
    }
}
