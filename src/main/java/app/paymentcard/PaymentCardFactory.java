/*
 * Builds a PaymentCardViewModel from the nav args and the sources held in PaymentCardDependencies.
 */
package app.paymentcard;

import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs;

import app.log.Logger;

import app.error.ErrorMessageMapper;

import vehicles.VehicleRepository;

public final class PaymentCardFactory implements PaymentCardViewModel.Factory {
    public final PaymentCardDependencies dependencies;

    public PaymentCardFactory(PaymentCardDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final PaymentCardViewModel create(PaymentCardNavArgs args) {
        PaymentCardDependencies dependencies = this.dependencies;
        // Each create call invokes get() on all three sources again, then passes logger, args,
        // vehicle repository and error mapper to the view model in that order.
        return new PaymentCardViewModel((Logger) dependencies.cardRepositoryProvider.get(), args, (VehicleRepository) dependencies.resourcesProvider.get(), (ErrorMessageMapper) dependencies.analyticsProvider.get());
    }
}
