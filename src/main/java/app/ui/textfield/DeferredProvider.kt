/*
 * Returns a zero-argument callback. Kind 0 passes an empty string to the target callback and
 * yields Unit; any other kind builds an object from an order-tracking fragment.
 */
package app.ui.textfield

import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment

class DeferredProvider(
    val target: Any?,
    val kind: Int
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as (String) -> Unit)("")
                return Unit
            }
            else -> {
                val fragment = target as OrderTrackingFragment
                val mapperFactory = fragment.mapHelperFactory
                // requireContext throws unless the fragment is attached, so this branch must run
                // while it is.
                val requireContext = fragment.requireContext()
                return mapperFactory.create(requireContext)
            }
        }
    }
}
