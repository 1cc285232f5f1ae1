package changeaccount

import androidx.recyclerview.widget.DiffUtil

/** Rows are the same account when their ids match. */
internal class Actions : DiffUtil.ItemCallback<Booking>() {
    override fun areItemsTheSame(oldItem: Booking, newItem: Booking): Boolean = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Booking, newItem: Booking): Boolean = oldItem == newItem
}
