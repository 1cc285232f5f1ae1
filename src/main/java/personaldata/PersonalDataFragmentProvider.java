/*
 * Builds a new PersonalDataFragment on every get. It combines the Didomi instance from its holder,
 * a new DidomiEventListenerFactory and the view model factory.
 */
package personaldata;

import consent.DidomiEventListenerFactory;

import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;

import app.injection3.DidomiProvider;

import io.didomi.sdk.Didomi;

public final class PersonalDataFragmentProvider implements dagger.internal.Factory {
    public final PersonalDataViewModelProvider provider;

    public PersonalDataFragmentProvider(PersonalDataViewModelProvider provider) {
        this.provider = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        Didomi didomi = (Didomi) DidomiProvider.Holder.INSTANCE.get();
        DidomiEventListenerFactory consentManager = new DidomiEventListenerFactory();
        // The view model factory itself is passed, not a built view model, so get never constructs
        // a PersonalDataViewModel.
        return new PersonalDataFragment(didomi, consentManager, this.provider);
    }
}
