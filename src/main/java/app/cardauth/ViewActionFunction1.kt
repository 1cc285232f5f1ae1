/*
 * Function object switched by id: 0 handles a view click by sending Action.Retry to the
 * authentication view model, and any other id posts an empty result under the edit-account request
 * key.
 */
package app.cardauth

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment

internal class ViewActionFunction1(
  private val receiver: Fragment,
  private val id: Int,
) : Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    if (id == 0) {
      val it = p1 as View
      (receiver as PaymentCardAuthenticationFragment).viewModel.onAction(Action.Retry)
    } else {
      val it = p1 as Unit
      val result = bundleOf()
      (receiver as EditAccountLabelFragment).setFragmentResult("EDIT_ACCOUNT_REQUEST_KEY", result)
    }
    return Unit
  }
}
