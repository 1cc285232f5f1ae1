package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Specifies that [initializer] will be used to create a [ViewModel] for the given
 * class [clazz].
 */
public class ViewModelInitializer<T : ViewModel>(
    public val clazz: KClass<T>,
    public val initializer: (CreationExtras) -> T
)
