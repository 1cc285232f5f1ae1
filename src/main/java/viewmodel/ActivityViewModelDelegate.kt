package viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/** The activity's view model of this type, made by [create] when the activity has none yet. */
inline fun <reified VM : ViewModel> Fragment.lazyActivityViewModel(noinline create: () -> VM): Lazy<VM> =
    activityViewModels { viewModelFactory { initializer { create() } } }
