/*
 * Builds the tracking screen's root view for a context. It inflates the view without a parent,
 * binds the MapView onto the fragment, and starts the map loading; the readiness callback does the
 * rest.
 */
package ordertracking.ui

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.MapView
import databinding.OrderTrackingBinding
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment

class FragmentViewFactory(
    private val fragment: OrderTrackingFragment,
    private val savedState: Bundle?,
) : (Context) -> ConstraintLayout {

    override fun invoke(context: Context): ConstraintLayout {
        val inflater = fragment.layoutInflater
        val view = inflater.inflate(2131558603, null, false)
        // A missing map child fails here, with the resource name in the message, instead of at a
        // later null access.
        val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.map)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.map)}")

        val layout = view as ConstraintLayout
        val binding = OrderTrackingBinding(layout, mapView, layout)
        fragment.binding = binding
        fragment.mapView = mapView

        // The saved bundle reaches the MapView before the map is requested.
        mapView.onCreate(savedState)
        fragment.mapView?.getMapAsync(OrderTrackingMapReadyCallback(fragment, context))

        return fragment.binding.root
    }
}
