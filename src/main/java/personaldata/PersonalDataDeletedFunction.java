/*
 * Handles a failure: it takes an ErrorResult, clears the view model's deleting flag, and publishes
 * the error mapped to a UI model.
 */
package personaldata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.error.ErrorResult;

public final class PersonalDataDeletedFunction implements Function1 {
    public final PersonalDataViewModel viewModel;

    public PersonalDataDeletedFunction(PersonalDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ErrorResult errorResult = (ErrorResult) obj;
        PersonalDataViewModel personalDataViewModel = this.viewModel;
        // The flag is cleared before the error is set. The mapped error replaces any earlier error
        // message value.
        personalDataViewModel.get_isAccountDeleting$app().setValue(Boolean.FALSE);
        personalDataViewModel.get_errorMessage$app().setValue(personalDataViewModel.getGenericErrorUiMapper$app().toUiModel(errorResult));
        return Unit.INSTANCE;
    }
}
