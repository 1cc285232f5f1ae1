package app.error

import android.content.res.Resources
import javax.inject.Provider

/** The screens' error-message mapper, as the dependency holders (PaymentCardDependencies and others) take it: each get() builds one. */
class NavigationController(private val resources: Resources) : Provider<ErrorMessageMapper> {
    override fun get(): ErrorMessageMapper = ErrorMessageMapper(resources)
}
