package app.fragment.ktx

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A factory producer for `by viewModels`: every view model it is asked for is [create]'s. */
fun viewModelFactory(create: () -> ViewModel): () -> ViewModelProvider.Factory = {
    object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
}
