/*
 * Routes results coming back from other screens into the booking edit view model, dispatching on
 * the result's runtime type. A pickup or dropoff address each starts a coroutine in the view
 * model's scope. A chosen trip date is applied to the state first, and then a coroutine resumes
 * booking edition. A payment choice is forwarded only when it is a Selected one, and results of
 * any other type are dropped.
 */
package booking.edit.callbacks;

import app.model.FavoriteKey;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import fr.quarevan.app.ui.module.booking.edit.PaymentChoiceLambdaKt;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult;
import results.ResultListener;
import fr.quarevan.app.ui.module.searchaddress.AddressSelectionResult;
import updaters.DateSelectionUpdater;

public final class BrilaNoResultHandler implements ResultListener {
    public final BrilaNoViewModel viewModel;

    public BrilaNoResultHandler(BrilaNoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object result) {
        // The branches are exclusive, and the first type that matches wins.
        boolean isPickup = result instanceof AddressSelectionResult.PickUp;
        BrilaNoViewModel viewModel = this.viewModel;
        if (isPickup) {
            FavoriteKey favoriteKey = ((AddressSelectionResult.PickUp) result).getAddress();
            // The coroutine runs in viewModelScope with the default start, so onResult returns
            // before the address is handled and the work is cancelled when the view model is
            // cleared. ZoneHelper receives the view model and the picked FavoriteKey.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZoneHelper(viewModel, favoriteKey, null));
        } else if (result instanceof AddressSelectionResult.DropOff) {
            FavoriteKey favoriteKey = ((AddressSelectionResult.DropOff) result).getAddress();
            // Same launch pattern as the pickup branch, but the dropoff address goes to a
            // different coroutine body, SettingsViewModel.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsViewModel(viewModel, favoriteKey, null));
        } else if (result instanceof SelectTripDateResult.DateSelected) {
            SelectTripDateResult.DateSelected dateSelected = (SelectTripDateResult.DateSelected) result;
            // updateState is called before the launch below, so the date change is requested ahead
            // of resumeBookingEditionCoroutine rather than racing it.
            viewModel.updateState(viewModel.getState(), true, new DateSelectionUpdater(dateSelected, 1));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResumeBookingEditionCoroutineKt.resumeBookingEditionCoroutine(viewModel, continuation));
        } else if (result instanceof PaymentChoiceSheet) {
            PaymentChoiceSheet paymentChoiceSheet = (PaymentChoiceSheet) result;
            // Only a card choice triggers an update.
            if (paymentChoiceSheet instanceof PaymentChoiceSheet.Selected) {
                PaymentChoiceLambdaKt.onPaymentChoice(viewModel, paymentChoiceSheet);
            }
        }
    }
}
