package ui.search.cell

import android.view.View
import header.PickCityCellUiModel

/** A tap on a city row hands the row's city to the holder's listener. */
class CityClickListener(
    private val holder: CityViewHolder,
    private val item: PickCityCellUiModel.City,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onCellClick(item.city)
    }
}
