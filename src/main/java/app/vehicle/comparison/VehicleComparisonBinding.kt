package app.vehicle.comparison

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import fr.quarevan.app.R

/** The comparison sheet's list of offers (vehicle_comparison). */
class VehicleComparisonBinding(val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): RecyclerView = recyclerView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            VehicleComparisonBinding(inflater.inflate(R.layout.vehicle_comparison, null, false) as RecyclerView)
    }
}
