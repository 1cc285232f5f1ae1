/*
 * Shows a list that mixes section headers with city rows, lets DiffUtil compute updates between
 * submitted lists, and wires taps on city rows. getItemViewType maps each item to view type 1 for
 * a city or 2 for a header. onCreateViewHolder inflates the matching binding for that number, and
 * onBindViewHolder fills the holder from the item at the same position. All three methods must
 * agree on these numbers, because a mismatch throws when a holder is created or when an item is
 * cast.
 */
package ui.search.cell

import header.PickCityCellUiModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import databinding.CityCellBinding
import databinding.HeaderCellBinding
import kotlin.NoWhenBranchMatchedException
import poi.CitySelectedListener

/**
 * onCityClicked is handed to every CityViewHolder that this adapter creates.
 */
class CityAdapter(
    val onCityClicked: CitySelectedListener,
) : ListAdapter<PickCityCellUiModel, BaseViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = CityDiffCallback()
    }

    class CityDiffCallback : DiffUtil.ItemCallback<PickCityCellUiModel>() {
        override fun areItemsTheSame(
            oldItem: PickCityCellUiModel,
            newItem: PickCityCellUiModel
        ): Boolean {
            // Cities match by cityId and headers by title. A city never matches a header, so a row
            // that changes kind is treated as a removal plus an insertion.
            return if (oldItem is PickCityCellUiModel.City && newItem is PickCityCellUiModel.City)
                oldItem.city.cityId == newItem.city.cityId
            else if (oldItem is PickCityCellUiModel.Header && newItem is PickCityCellUiModel.Header)
                oldItem.title == newItem.title
            else
                false
        }

        override fun areContentsTheSame(
            oldItem: PickCityCellUiModel,
            newItem: PickCityCellUiModel
        ): Boolean {
            // This is only consulted for items already judged the same, and any inequality makes
            // DiffUtil rebind that row.
            return oldItem == newItem
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PickCityCellUiModel.City -> 1
            is PickCityCellUiModel.Header -> 2
            else -> throw IllegalArgumentException("unknown view type at index $position")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderViewHolder -> {
                // The cast holds because the holder was created for this position's view type; a
                // mismatch would throw ClassCastException.
                val headerItem = item as PickCityCellUiModel.Header
                with (holder.binding) {
                    title.text = headerItem.title
                }
            }
            is CityViewHolder -> {
                val cityCellItem = item as PickCityCellUiModel.City
                val city = cityCellItem.city
                with (holder.binding) {
                    cellTitle.text = city.name

                    val subtitle = city.subtitle

                    // Both views are set on every bind because holders are recycled. A null
                    // subtitle hides them with GONE, which also frees their space, and a row
                    // reused for a city that has a subtitle gets them shown again.
                    cellSubtitle.visibility = if (subtitle != null) View.VISIBLE else View.GONE
                    cellSubtitleDivider.visibility =
                        if (subtitle != null) View.VISIBLE else View.GONE

                    cellSubtitle.text = subtitle
                }

                // A new listener, built from this holder and item, is set on each bind and
                // replaces the one left by the row's previous item.
                holder.itemView.setOnClickListener(CityClickListener(holder, cityCellItem))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                val binding = CityCellBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                CityViewHolder(binding, onCityClicked)
            }
            2 -> {
                val binding = HeaderCellBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                HeaderViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }
}
