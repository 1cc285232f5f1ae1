package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The scope of the fragment's view: what runs in it stops with the view. */
fun Fragment.fragmentScope(): CoroutineScope = viewLifecycleOwner.lifecycleScope

/** Runs [block] in the scope of the fragment's view. */
inline fun Fragment.launchOnViewLifecycle(crossinline block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch { block() }
}

/** The nearest fragment of type [P] holding this one (or this one itself). */
inline fun <reified P : Fragment> Fragment.requireParentOfType(): Fragment {
    var current: Fragment? = this
    while (current != null && current !is P) current = current.parentFragment
    return requireNotNull(current) { "${javaClass.simpleName} is not held by a ${P::class.java.simpleName}" }
}

/** A view model held by the nearest [P] around this fragment, made by [create] if it has none. */
inline fun <reified P : Fragment, reified VM : ViewModel> Fragment.parentFragmentViewModels(
    noinline create: () -> VM,
): Lazy<VM> = createViewModelLazy(
    VM::class,
    { requireParentOfType<P>().viewModelStore },
    factoryProducer = { viewModelFactory { initializer { create() } } },
)

/** A view model held by the fragment holding this one, made by [create] if it has none. */
inline fun <reified VM : ViewModel> Fragment.parentViewModels(noinline create: () -> VM): Lazy<VM> =
    createViewModelLazy(
        VM::class,
        { requireParentFragment().viewModelStore },
        factoryProducer = { viewModelFactory { initializer { create() } } },
    )
