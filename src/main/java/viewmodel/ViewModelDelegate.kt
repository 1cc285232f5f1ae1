package viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * The fragment's view model, made by [create] on first access; [create] runs with the creation
 * extras, so it can take the fragment's saved state (createSavedStateHandle()).
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(noinline create: CreationExtras.() -> VM): Lazy<VM> =
    viewModels { viewModelFactory { initializer { create() } } }
