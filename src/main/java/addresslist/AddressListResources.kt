package addresslist

import android.content.res.Resources
import fr.quarevan.app.R

/**
 * The texts of the favourite-address list and of the address detail, read once from the app's
 * resources.
 */
class AddressListResources(resources: Resources) {
    val homeLabel: String = resources.getString(R.string.address_list_home)
    val workLabel: String = resources.getString(R.string.address_list_work)
    val accountLabel: String = resources.getString(R.string.address_list_account)
    val defaultLabel: String = resources.getString(R.string.common_address_unspecified)
    val addHomeTitle: String = resources.getString(R.string.address_list_add_home)
    val addWorkTitle: String = resources.getString(R.string.address_list_add_work)
    val addFavoriteTitle: String = resources.getString(R.string.address_list_add_favorite)
}
