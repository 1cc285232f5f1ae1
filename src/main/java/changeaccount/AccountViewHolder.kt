/*
 * Row holder keeping an account item's binding and the listener that leads back to the dialog.
 */
package changeaccount

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAccountBinding

class AccountViewHolder(
    val binding: ItemAccountBinding,
    val onChangeAccountActionListener: ChangeAccountDialog.AccountActionListener
) : RecyclerView.ViewHolder(binding.root)
