package base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import bookingsbase.BookingsBaseViewModel
import kotlinx.coroutines.launch

/** Base of the bookings screens: the numbers its view model asks to call go to the dialer. */
abstract class BookingsBaseFragment<VM : BookingsBaseViewModel> : BaseFragment<VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialRequests.collect { number ->
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
            }
        }
    }
}
