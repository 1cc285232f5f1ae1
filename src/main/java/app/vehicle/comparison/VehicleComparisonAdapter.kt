package app.vehicle.comparison

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vehicle.item.VehicleComparisonItem

/** What a tap on an offer of the comparison sheet's list does. */
interface UserListAction {
    fun onVehicleSelected(vehicleId: String)
}

/** The comparison sheet's offers: each its icon over its name, dimmed and smaller unless selected; a tap selects it. */
class VehicleComparisonAdapter(
    private val action: UserListAction,
) : ListAdapter<VehicleComparisonItem, VehicleComparisonAdapter.Holder>(Diff) {

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.label.text = item.label
        holder.label.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(holder.label.context, item.iconRes), null, null)
        holder.label.alpha = item.alpha
        holder.label.scaleX = item.scale
        holder.label.scaleY = item.scale
        holder.label.setOnClickListener { action.onVehicleSelected(item.vehicleId) }
    }

    private object Diff : DiffUtil.ItemCallback<VehicleComparisonItem>() {
        override fun areItemsTheSame(old: VehicleComparisonItem, new: VehicleComparisonItem) = old.vehicleId == new.vehicleId
        override fun areContentsTheSame(old: VehicleComparisonItem, new: VehicleComparisonItem) = old == new
    }
}

/** The space around each offer of the list. */
class VehicleComparisonItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val space = (16 * view.resources.displayMetrics.density).toInt()
        outRect.set(space, space, space, space)
    }
}
