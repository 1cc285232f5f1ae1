package base

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * The fragment's view model, scoped to the fragment and created on first access by [create]
 * (typically a dependency-graph provider); later accesses, also after a configuration change,
 * get the same instance.
 */
inline fun <reified VM : ViewModel> Fragment.fragmentViewModel(noinline create: () -> VM): Lazy<VM> =
    viewModels { viewModelFactory { initializer { create() } } }
