package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] that produces new [ViewModel]s from
 * the defined list of [initializers].
 *
 * @param initializers sequence of ViewModel initialization functions
 */
public class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(
        modelClass: Class<VM>,
        extras: CreationExtras
    ): VM {
        val kotlinClass = modelClass.kotlin
        var viewModel: ViewModel? = null
        // Matches the exact class only, so a subclass finds no initializer; among duplicates the
        // first wins.
        val initializer = initializers.find { it.clazz == kotlinClass }
        if (initializer != null) {
            viewModel = initializer.initializer?.invoke(extras)
        }
        // Throws IllegalArgumentException when no initializer matches the requested class.
        require(viewModel != null) {
            "No initializer set for given class ${kotlinClass.simpleName}"
        }
        // Holds because the initializer was chosen by an exact class match.
        @Suppress("UNCHECKED_CAST")
        return viewModel as VM
    }
}
