/*
 * Tells DiffUtil, on behalf of the ListAdapter, which old and new address rows are the same item
 * and whether their shown data changed. areContentsTheSame is consulted only for pairs that
 * areItemsTheSame accepted, so the two checks work as one decision.
 */
package addresslist

import androidx.recyclerview.widget.DiffUtil
import fr.quarevan.app.ui.module.user.addresses.list.AddressListItem as UserAddressUiModel

/**
 * Cells match only another cell with the same key. Every non-cell new item matches only a non-cell
 * old item.
 */
class AddressDiffCallback : DiffUtil.ItemCallback<UserAddressUiModel>() {
    override fun areItemsTheSame(oldItem: UserAddressUiModel, newItem: UserAddressUiModel): Boolean {
        // So two placeholders always pair up, while a placeholder and any cell never do.
        return if (newItem is UserAddressUiModel.Cell) {
            oldItem is UserAddressUiModel.Cell && oldItem.key == newItem.key
        } else {
            oldItem !is UserAddressUiModel.Cell
        }
    }

    override fun areContentsTheSame(oldItem: UserAddressUiModel, newItem: UserAddressUiModel): Boolean {
        // Data-bearing cells stay unchanged only if the new item is the same subtype and equal.
        // Add-entry cells and placeholders return true without looking at newItem, relying on the
        // key or non-cell pairing already made by areItemsTheSame.
        return when (oldItem) {
            is UserAddressUiModel.Cell.AccountItem -> newItem is UserAddressUiModel.Cell.AccountItem && oldItem == newItem
            is UserAddressUiModel.Cell.HomeItem -> newItem is UserAddressUiModel.Cell.HomeItem && oldItem == newItem
            is UserAddressUiModel.Cell.WorkItem -> newItem is UserAddressUiModel.Cell.WorkItem && oldItem == newItem
            is UserAddressUiModel.Cell.AddHomeItem -> true
            is UserAddressUiModel.Cell.AddWorkItem -> true
            is UserAddressUiModel.Cell.FavoriteItem -> newItem is UserAddressUiModel.Cell.FavoriteItem && oldItem == newItem
            is UserAddressUiModel.Cell.AddFavoriteItem -> true
            is UserAddressUiModel.PlaceholderItem -> true
        }

    }

}
