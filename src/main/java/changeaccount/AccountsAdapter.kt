/*
 * Shows account items in a RecyclerView. Each row is inflated from the item binding and filled
 * with an icon, a name and a selected state. A row is clickable only when it is not the current
 * account.
 */
package changeaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import databinding.ItemAccountBinding

internal class AccountsAdapter(
    private val onChangeAccountActionListener: ChangeAccountDialog.AccountActionListener
) : ListAdapter<Booking, AccountViewHolder>(Actions()) {

    /**
     * attachToRoot is false because RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        AccountViewHolder(
            ItemAccountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onChangeAccountActionListener
        )

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val account = getItem(position)
        holder.binding.run {
            icon.setImageResource(account.iconRes)
            name.text = account.name
            root.isSelected = account.selected
            // The current account cannot be selected again
            if (!account.selected) {
                root.setOnClickListener(
                    AccountClickListener(
                        holder,
                        account
                    )
                )
            } else {
                // Holders are recycled, so this clearing is needed: a row that earlier showed
                // another account would otherwise keep that account's click listener.
                root.setOnClickListener(null)
            }
        }
    }
}
