package fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** A factory that hands out what [producer] makes. */
fun <VM : ViewModel> producingFactory(producer: () -> VM) = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = producer() as T
}

/** This fragment's view model, made by [viewModelProducer] the first time. */
inline fun <reified VM : ViewModel> Fragment.viewModels(noinline viewModelProducer: () -> VM): Lazy<VM> =
    createViewModelLazy(VM::class, { viewModelStore }, factoryProducer = { producingFactory(viewModelProducer) })

/** The activity's view model, shared by its fragments, made by [viewModelProducer] the first time. */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(noinline viewModelProducer: () -> VM): Lazy<VM> =
    createViewModelLazy(VM::class, { requireActivity().viewModelStore }, factoryProducer = { producingFactory(viewModelProducer) })

/** Receives the results set under [requestKey] while this fragment is started. */
fun Fragment.setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) =
    parentFragmentManager.setFragmentResultListener(requestKey, this, listener)

/** The scope of the fragment's current view. */
val Fragment.viewLifecycleScope: CoroutineScope get() = viewLifecycleOwner.lifecycleScope
