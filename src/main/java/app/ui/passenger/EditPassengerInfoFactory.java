/*
 * Builds an EditPassengerInfoViewModel for given arguments by calling get on every provider in the
 * stored dependencies and adding a new OrderDraft on each call.
 */
package app.ui.passenger;

import app.form.FormConfig;
import app.form.FormField;
import app.logout.PassengerValidator;
import app.logout.UpdatePhoneNumberUseCase;

public final class EditPassengerInfoFactory implements EditPassengerInfoViewModel.ViewModelFactory {
    public final EditPassengerInfoDependencies dependencies;

    public EditPassengerInfoFactory(EditPassengerInfoDependencies editPassengerInfoDependencies) {
        this.dependencies = editPassengerInfoDependencies;
    }

    @Override // app.ui.passenger.EditPassengerInfoViewModel.ViewModelFactory
    public final EditPassengerInfoViewModel create(EditPassengerInfoArgs editPassengerInfoArgs) {
        EditPassengerInfoDependencies editPassengerInfoDependencies = this.dependencies;
        // Every create call asks each provider again, so whether instances are shared across view
        // models is up to the providers. A provider yielding a different type fails its cast with
        // ClassCastException, and the args go last.
        return new EditPassengerInfoViewModel(editPassengerInfoDependencies.sessionProvider.get(), new OrderDraft(), (PassengerValidator) editPassengerInfoDependencies.validatorProvider.get(), (UpdatePhoneNumberUseCase) editPassengerInfoDependencies.stateProvider.get(), editPassengerInfoDependencies.featureFlagProvider.get(), (FormField) editPassengerInfoDependencies.formFieldProvider.get(), (FormConfig) editPassengerInfoDependencies.formConfigProvider.get(), (Long) editPassengerInfoDependencies.longValueProvider.get(), editPassengerInfoArgs);
    }
}
