/*
 * Holds an inflated city cell binding and the listener passed in for city selection.
 */
package ui.search.cell

import databinding.CityCellBinding
import poi.CitySelectedListener

class CityViewHolder(
    val binding: CityCellBinding,
    val onCellClick: CitySelectedListener,
) : BaseViewHolder(binding.root) {
    companion object {
        const val CITY_TYPE_ID = 0
    }
}
