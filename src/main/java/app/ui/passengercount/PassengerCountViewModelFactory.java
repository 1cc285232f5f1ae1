/*
 * Creates a DalroRaViewModel from PassengerCountArgs and a Logger. On each create call, the Logger
 * is fetched again from the Provider that the component holds.
 */
package app.ui.passengercount;

import javax.inject.Provider;

import app.log.Logger;

public final class PassengerCountViewModelFactory implements DalroRaViewModel.Factory {
    public final PassengerCountComponent dependencies;

    public PassengerCountViewModelFactory(PassengerCountComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final DalroRaViewModel create(PassengerCountArgs args) {
        Logger logger = (Logger) ((Provider) dependencies.dependencies).get();
        return new DalroRaViewModel(logger, args);
    }
}
