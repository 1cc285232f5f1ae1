/*
 * Handles a failure by clearing the view model's deleting flag and publishing the given
 * ErrorResult, mapped to a UI model, as the error message.
 */
package personaldata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.error.ErrorResult;

public final class PersonalDataErrorFunction implements Function1 {
    public final PersonalDataViewModel viewModel;

    public PersonalDataErrorFunction(PersonalDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ErrorResult errorResult = (ErrorResult) obj;
        PersonalDataViewModel personalDataViewModel = this.viewModel;
        personalDataViewModel.get_isAccountDeleting$app().setValue(Boolean.FALSE);
        // These are the same two writes, in the same order, as the deleted function. A null
        // ErrorResult passes the cast and reaches the mapper as null.
        personalDataViewModel.get_errorMessage$app().setValue(personalDataViewModel.getGenericErrorUiMapper$app().toUiModel(errorResult));
        return Unit.INSTANCE;
    }
}
