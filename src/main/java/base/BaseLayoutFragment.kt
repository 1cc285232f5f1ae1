package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base of the screens inflated from [contentLayoutId] and built without constructor arguments;
 * like [BaseFragment], it carries out the navigation commands of its [viewModel].
 */
abstract class BaseLayoutFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    abstract val viewModel: BaseViewModel<*, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigationCommands(this, viewModel)
    }
}
