/*
 * One shared function object that switches on id: 0 builds the card authentication view model from
 * the fragment's arguments, 1 records a placed order and fires its event, and any other id fetches
 * a view model from a provider.
 */
package app.cardauth

import androidx.lifecycle.SavedStateHandle
import app.data.bundle.getParcelableOrThrow
import javax.inject.Provider
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeViewModel
import livedata.sendEvent
import app.model.Cart

// Shared function object; `id` selects which receiver and action it stands for.
public class DelegatingFunction1(private val receiver: Any, private val id: Int) : Function1<Any?,
    Any?> {
  public override operator fun invoke(p1: Any?): Any? {
    if (id == 0) {
      val it = p1 as SavedStateHandle
      val fragment = receiver as PaymentCardAuthenticationFragment
      val args =
          fragment.requireArguments().getParcelableOrThrow("ARGS", MissingArgsMessage()) as CardAuthenticationArgs
      return fragment.viewModelFactory.create(args)
    } else if (id == 1) {
      val it = p1 as Cart
      val viewModel = receiver as DalriTroViewModel
      viewModel.onPlaceOrderResult(it)
      viewModel.placeOrderResultEvent.sendEvent(Unit)
    } else {
      val it = p1 as SavedStateHandle
      return (receiver as Provider<*>).get() as LoyaltyHomeViewModel
    }
    return Unit
  }
}
