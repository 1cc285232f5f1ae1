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

    // The address detail's texts (AddressDetailResources): buttonStyle and buttonTint are the
    // label field's title and hint.
    val actionLabel: String = resources.getString(R.string.recent_addresses_title)
    val homeCheckboxLabel: String = resources.getString(R.string.address_detail_use_as_home)
    val workCheckboxLabel: String = resources.getString(R.string.address_detail_use_as_work)
    val homeTitle: String = resources.getString(R.string.address_detail_home)
    val workTitle: String = resources.getString(R.string.address_detail_work)
    val favoriteTitle: String = resources.getString(R.string.address_detail_favorite)
    val buttonStyle: String = resources.getString(R.string.address_detail_label)
    val buttonTint: String = resources.getString(R.string.address_detail_label_hint)
    val streetNumberHint: String = resources.getString(R.string.address_detail_street_number_hint)
    val cancelLabel: String = resources.getString(R.string.address_detail_cancel)
    val deleteLabel: String = resources.getString(R.string.address_detail_delete)
}
