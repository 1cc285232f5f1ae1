/*
 * Data holder for the address list cells that UiModelObserverAdapter submits to the fragment's
 * adapter.
 */
package lj

public data class UserAddressesUiModel(public val `cells`: List<fr.quarevan.app.ui.module.user.addresses.list.AddressListItem>)
