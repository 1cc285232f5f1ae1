package fragmentext

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the owner that [producer] gives, for a lazy that the store and the creation extras share. */
class OwnerInitializer(private val producer: ViewModelOwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
