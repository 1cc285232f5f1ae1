package app.fragment.ktx

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.SavedStateHandle as d0_2
import androidx.lifecycle.ViewModel as q0_2

internal class FragmentViewModelLazy constructor(
    /* captured value */ private val fragment: Fragment,
    /* captured value */ private val factory: (d0_2) -> q0_2,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The factory is built from the fragment itself, not from its host activity.
        return fragment.createViewModelFactory(factory)
    }

}
