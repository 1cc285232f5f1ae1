package app.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.selectable.SelectableModels

/** The user's addresses in the search's address panel: label over description; a tap picks one. */
class UserAddressAdapter(
    private val onSelect: (SelectableModels.Item) -> Unit,
    @Suppress("unused") private val onAction: (SelectableModels.Entry) -> Unit,
) : ListAdapter<SelectableModels.Item, UserAddressAdapter.ViewHolder>(Diff) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(32, 24, 32, 24)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = listOfNotNull(item.label, item.description).joinToString("\n")
        holder.text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        holder.text.setOnClickListener { onSelect(item) }
    }

    private object Diff : DiffUtil.ItemCallback<SelectableModels.Item>() {
        override fun areItemsTheSame(oldItem: SelectableModels.Item, newItem: SelectableModels.Item) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SelectableModels.Item, newItem: SelectableModels.Item) = oldItem == newItem
    }
}
