package booking.edit.callbacks;

import app.model.FavoriteKey;
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel;
import fr.quarevan.app.ui.module.booking.edit.PaymentChoiceLambda;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceSheet;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectDateResult;
import results.ResultListener;
import selection.FavoriteSelection;
import updaters.DateSelectionUpdater;

/**
 * Routes results from other screens by their runtime type. A result that matches none of the
 * branches, including null, is ignored.
 */
public final class BrilaNoResultHandler implements ResultListener {
    public final BrilaNoViewModel viewModel;

    public BrilaNoResultHandler(BrilaNoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(Object result) {
        // Pickup is tested first. The branches are exclusive, so a result is handled at most once.
        boolean isPickup = result instanceof FavoriteSelection.PickupFavorite;
        BrilaNoViewModel viewModel = this.viewModel;
        if (isPickup) {
            FavoriteKey favoriteKey = ((FavoriteSelection.PickupFavorite) result).favoriteKey;
            // Pickup and dropoff differ only in the task they hand over; both carry the chosen
            // favorite key.
            zk.f_2.b(androidx.lifecycle.r0_2.a(viewModel), null, null, new ZoneHelper(viewModel, favoriteKey, null), 3);
        } else if (result instanceof FavoriteSelection.DropoffFavorite) {
            FavoriteKey favoriteKey = ((FavoriteSelection.DropoffFavorite) result).favoriteKey;
            zk.f_2.b(androidx.lifecycle.r0_2.a(viewModel), null, null, new SettingsViewModel(viewModel, favoriteKey, null), 3);
        } else if (result instanceof SelectDateResult.DateSelected) {
            SelectDateResult.DateSelected dateSelected = (SelectDateResult.DateSelected) result;
            // The chosen date is written into state synchronously, before the follow-up task is
            // handed over.
            viewModel.updateState(viewModel.state, true, new DateSelectionUpdater(dateSelected, 1));
            zk.f_2.b(androidx.lifecycle.r0_2.a(viewModel), null, null, new ResumeBookingEditionCoroutine(viewModel, null), 3);
        } else if (result instanceof PaymentChoiceSheet) {
            PaymentChoiceSheet paymentChoiceSheet = (PaymentChoiceSheet) result;
            // Only a card choice triggers an update.
            if (paymentChoiceSheet instanceof PaymentChoiceSheet.CardChoice) {
                zk.f_2.b(androidx.lifecycle.r0_2.a(viewModel), null, null,
                        new PaymentChoiceLambda(viewModel, paymentChoiceSheet, null), 3);
            }
        }
    }
}
