/*
 * Handles a tap on one account row: it publishes that row's account id as a fragment result from
 * the owning dialog, then dismisses the dialog.
 */
package changeaccount

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

/**
 * The row's holder leads back to the dialog through its listener.
 */
internal class AccountClickListener(
    private val holder: AccountViewHolder,
    private val item: Booking
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onChangeAccountActionListener.dialog.setFragmentResult(
            ChangeAccountDialog.ON_ACCOUNT_SELECTED_REQUEST_KEY,
            bundleOf(
                ChangeAccountDialog.ON_ACCOUNT_SELECTED_BUNDLE_KEY to item.id
            )
        )
        holder.onChangeAccountActionListener.dialog.dismiss()
    }
}
