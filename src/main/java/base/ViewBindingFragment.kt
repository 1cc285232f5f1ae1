package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/**
 * Base of the dialog screens, optionally inflated from [contentLayoutId]. Like [BaseFragment], it
 * carries out the navigation commands of its [viewModel].
 */
abstract class ViewBindingFragment<VM : BaseViewModel<*, *>>(
    @LayoutRes contentLayoutId: Int = 0,
) : DialogFragment(contentLayoutId) {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationCommands(this, viewModel)
    }
}
