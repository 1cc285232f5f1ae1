/*
 * Two functions in one, chosen by arity. 0 ignores its argument and returns the HomeScreenModel
 * from an injected Provider. Any other arity puts a GenericErrorUiModel's message on a
 * MaterialAlertDialogBuilder and adds a positive button.
 */
package app.home

import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.error.GenericErrorUiModel
import homemodel.HomeScreenModel
import javax.inject.Provider as InstanceProvider

class ProviderOrDialogLambda(
    @JvmField val receiver: Any?,
    @JvmField val arity: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val receiver = this.receiver
        when (arity) {
            0 -> {
                return (receiver as InstanceProvider<*>).get() as HomeScreenModel
            }
            else -> {
                val builder = p1 as AlertDialogBuilder
                val message = (receiver as GenericErrorUiModel).message
                builder.setMessage(message)
                // A null listener means clicking the button only closes the dialog.
                builder.setPositiveButton(2132017998, null)
                return Unit
            }
        }
    }
}
