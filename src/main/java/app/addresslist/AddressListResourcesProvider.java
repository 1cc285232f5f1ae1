package app.addresslist;

import android.content.res.Resources;

import addresslist.AddressListResources;

/**
 * Dagger factory of the texts of the favourite-address list and of the address detail, read from
 * the app's resources.
 */
public final class AddressListResourcesProvider implements dagger.internal.Factory<AddressListResources> {
    private final Resources resources;

    public AddressListResourcesProvider(Resources resources) {
        this.resources = resources;
    }

    @Override
    public AddressListResources get() {
        return new AddressListResources(resources);
    }
}
