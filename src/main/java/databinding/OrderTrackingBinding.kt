package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.MapView

/** Binds layout/order_tracking: the root and its map view. */
class OrderTrackingBinding(
    private val rootView: ConstraintLayout,
    val map: MapView,
    val layout: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
