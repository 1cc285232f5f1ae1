/*
 * Returns the view model stored under a key if it has the requested class; otherwise it has the
 * factory build one from the extras plus that key and stores it under the key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import keys.ViewModelKeys
import kotlin.reflect.KClass

public class ViewModelProviderImpl(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras
) {
    @Suppress("UNCHECKED_CAST")
    public fun <T : ViewModel> getViewModel(
        key: String,
        modelClass: KClass<T>
    ): T {
        val viewModel = store[key]
        // A missing entry fails this check, so only stored objects of the class are reused.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as T
        }
        // Copies the extras so that adding the key leaves the caller's extras unchanged.
        val mutableExtras = MutableCreationExtras(extras)
        mutableExtras[ViewModelKeys.VIEW_MODEL_KEY] = key

        // Falls back to the older factory signatures when the newer ones are not implemented
        return try {
            factory.create(modelClass, mutableExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, mutableExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }.also {
            store.put(key, it)
        }
    }
}
