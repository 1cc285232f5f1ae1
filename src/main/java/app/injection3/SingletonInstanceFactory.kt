/*
 * Exposes the libphonenumber PhoneNumberUtil singleton through a shared factory.
 */
package app.injection3

import dagger.internal.Factory
import dagger.internal.Preconditions
import com.google.i18n.phonenumbers.PhoneNumberUtil

class SingletonInstanceFactory : Factory<PhoneNumberUtil> {

    companion object ServiceSingletonHolder {
        val instance = SingletonInstanceFactory()
    }

    /**
     * Every call returns the same library-wide instance, which the null check guards.
     */
    override fun get(): PhoneNumberUtil = PhoneNumberUtil.getInstance().also { Preconditions.checkNotNullFromProvides(it) }
}
