/*
 * Fragment that shows the unit_view layout, backed by a UnitViewModel obtained through a
 * PreOrderViewModelFactory. The viewModel delegate is a ViewModelLazy. Its store provider and
 * creation-extras provider share one unsynchronized lazy fragment getter, so the model is only
 * resolved on first access.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import base.BaseFragment
import fr.quarevan.app.R
import app.di.switching.PreOrderViewModelFactory
import viewmodelstore.ViewModelStoreProvider
import app.view.visibility.TimeConstants
import app.fragment.ktx.FragmentGetter
import app.fragment.ktx.ViewModelCreationExtrasProvider
import app.fragment.ktx.ViewModelLazyFactory
import kotlin.LazyThreadSafetyMode

class ViewModelFragment(viewModelProvider: PreOrderViewModelFactory) : BaseFragment<UnitViewModel>() {
    override val viewModel by fragmentViewModel(viewModelProvider)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.unit_view, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TimeConstants.ensureVisible(view)
    }

    private fun fragmentViewModel(
            factoryProvider: PreOrderViewModelFactory
    ): ViewModelLazy<UnitViewModel> {
        // The cast throws ClassCastException if the factory returns a different view model type.
        val factoryProducer = ViewModelLazyFactory(this) { _ -> factoryProvider.get() as UnitViewModel }
        val fragmentLazy = lazy(LazyThreadSafetyMode.NONE, FragmentGetter(this))
        return ViewModelLazy(
                UnitViewModel::class,
                ViewModelStoreProvider(fragmentLazy, 1),
                factoryProducer,
                ViewModelCreationExtrasProvider(fragmentLazy)
        )
    }
}
