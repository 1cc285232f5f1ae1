package fr.quarevan.app.ui.module.user.addresses.list

/**
 * Marquage d'une adresse pour suppression différée.
 * Met à jour `pendingAction` avec l'état courant de [AddressListViewModel.currentAddresses]
 * et publie la liste sans l'adresse marquée.
 *
 * @property viewModel Le [AddressListViewModel] propriétaire de la liste.
 * @property addressId L'identifiant (`id`) de l'adresse à marquer pour suppression.
 */
class RemoveAddressLambda(
    private val viewModel: AddressListViewModel,
    private val addressId: String,
) {
    /**
     * A missing id still sets pendingAction; if ids repeat, every match is hidden from the
     * published list.
     */
    suspend operator fun invoke() {
        // Applique d'abord une éventuelle suppression en attente.
        viewModel.deletePendingAddress()

        val current = viewModel.currentAddresses
        // previousState keeps the list before filtering, so it still holds the marked address.
        viewModel.pendingAction = AddressListViewModel.PendingDeletion(
            addressKey = addressId,
            userAddressesBeforeDeletion = current,
        )

        val updated = current.filterNot { it.id == addressId }
        viewModel.publishAddresses(
            addresses = updated,
            accountOnly = viewModel.showOnlyAccount,
            forcePublish = false,
        )
    }
}
