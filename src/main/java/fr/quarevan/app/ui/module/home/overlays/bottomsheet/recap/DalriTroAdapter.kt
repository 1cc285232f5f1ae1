package fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The vehicle rows of the order recap: name, ETA or "unavailable", price. */
class DalriTroAdapter(
    private val factory: DefaultRecapInfoItemViewHolderFactory,
) : ListAdapter<DalriTroUiModel.VehicleRow, DalriTroAdapter.RowHolder>(Diff) {

    class RowHolder(val row: LinearLayout, val name: TextView, val subtitle: TextView, val price: TextView) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = factory.create(parent)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.subtitle.text = item.subtitle
        holder.price.text = item.price.orEmpty()
        holder.row.isEnabled = item.isAvailable
    }

    private object Diff : DiffUtil.ItemCallback<DalriTroUiModel.VehicleRow>() {
        override fun areItemsTheSame(old: DalriTroUiModel.VehicleRow, new: DalriTroUiModel.VehicleRow) = old.name == new.name
        override fun areContentsTheSame(old: DalriTroUiModel.VehicleRow, new: DalriTroUiModel.VehicleRow) = old == new
    }
}

/** Makes the recap's rows: one line with the name, the ETA and the price. */
class DefaultRecapInfoItemViewHolderFactory(private val fragment: DalriTroFragment) {
    fun create(parent: ViewGroup): DalriTroAdapter.RowHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // bookings: a tap on the priced ride shows its trip summary.
            setOnClickListener { fragment.viewModel.showTripSummary() }
        }
        fun cell(weight: Float) = TextView(context).also {
            row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight))
        }
        val holder = DalriTroAdapter.RowHolder(row, cell(2f), cell(1f), cell(1f))
        // ordering: the info icon opens the comparison of the ride's offer.
        row.addView(android.widget.ImageView(context).apply {
            setImageResource(fr.quarevan.app.R.drawable.ic_info)
            contentDescription = context.getString(fr.quarevan.app.R.string.recap_vehicle_comparison)
            setOnClickListener { fragment.viewModel.showVehicleComparison() }
        })
        return holder
    }
}
