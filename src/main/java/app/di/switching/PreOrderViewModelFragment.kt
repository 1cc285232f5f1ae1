/*
 * Inflates the pre-order layout and exposes a PreOrderViewModel made by the injected factory
 * through the viewModels delegate, so it is created lazily on first viewModel access and kept by
 * the fragment's ViewModelStore.
 */
package app.di.switching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import fr.quarevan.app.R
import base.BaseViewModel
import base.BaseFragment

class PreOrderViewModelFragment(
    viewModelProvider: PreOrderViewModelFactory,
) : BaseFragment<BaseViewModel<*, *>>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_preorder_viewmodel, container, false)
    }

    private val viewModelDelegate = viewModels<PreOrderViewModel> {
        // The cast throws ClassCastException unless the factory was built with id 0, because any
        // other id yields a UnitViewModel.
        viewModelFactory { initializer { viewModelProvider.get() as PreOrderViewModel } }
    }

    override val viewModel: BaseViewModel<*, *>
        get() = viewModelDelegate.value
}
