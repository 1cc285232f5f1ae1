package app.di.factories2;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;

import app.injection3.SingletonInstanceFactory;

public final class ChildProvider implements Factory {
    @Override
    public final Object get() {
        // Each call wraps the holder's current instance in a new Child.
        PhoneNumberUtil obj = (PhoneNumberUtil) SingletonInstanceFactory.ServiceSingletonHolder.getInstance().get();
        return new Child(obj);
    }
}
