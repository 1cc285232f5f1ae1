/*
 * Dagger factory that builds a new AddressDetailResources on each get call from the
 * AddressListResources supplied by repositoryProvider.
 */
package app.alrivio;

import addresslist.AddressListResources;
import app.addresslist.AddressListResourcesProvider;

public final class AddressDetailViewModelProvider implements dagger.internal.Factory {
    public final AddressListResourcesProvider repositoryProvider;

    public AddressDetailViewModelProvider(AddressListResourcesProvider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the provider returns anything other than
        // AddressListResources.
        AddressListResources addressListResources = (AddressListResources) repositoryProvider.get();
        return new fr.quarevan.app.ui.module.user.addresses.detail.AddressDetailResources(addressListResources);
    }
}
