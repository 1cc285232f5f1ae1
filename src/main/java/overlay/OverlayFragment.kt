package overlay

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import vallania.DeferredValueSupplier

/** An overlay over home; closing it tells its view model ([DeferredValueSupplier]'s kind 1). */
class OverlayFragment : Fragment() {
    val viewModel: OverlayViewModel by viewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        DeferredValueSupplier(this, 1)()
    }
}
