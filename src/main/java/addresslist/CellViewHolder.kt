/*
 * Holds a cell row's view binding and click handler, both read by the adapter on each bind.
 */
package addresslist

import databinding.ItemAddressCellBinding
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment

/** Line cell view holder **/
class CellViewHolder(
    val binding: ItemAddressCellBinding,
    val cellClickListener: FavoriteAddressesFragment.CellClickHandler)
    : AddressBaseViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE_CELL = 0
    }
}
