/*
 * Handles a successful account deletion. It clears the view model's deleting flag, writes a debug
 * line naming the user's login, and then raises the logout-in-progress flag.
 */
package personaldata;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.User;

public final class PersonalDataAccountDeletedFunction implements Function1 {
    public final PersonalDataViewModel viewModel;
    public final User user;

    public PersonalDataAccountDeletedFunction(PersonalDataViewModel viewModel, User user) {
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        PersonalDataViewModel personalDataViewModel = this.viewModel;
        personalDataViewModel.get_isAccountDeleting$app().setValue(Boolean.FALSE);
        String message = "Successfully deleted account for user login : " + this.user.login;
        personalDataViewModel.getLogger$app().debug(message);
        // This is raised after the deleting flag is cleared and the login is logged. The user
        // passed to the constructor is used only for the log line.
        personalDataViewModel.get_isLogoutInProgress$app().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
